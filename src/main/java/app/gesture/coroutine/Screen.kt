/*
 * Declares the app's destinations as data objects without arguments, so two pushes of one
 * destination are equal and each prints under its own name.
 */
package app.gesture.coroutine

/**
 * One place the app can show. The [Navigator] on `AppServices.navigator` keeps them in a back
 * stack; the frame draws the top one.
 */
interface Screen

/** The screens' other name. */
typealias Route = Screen

data object MainRoute : Screen

data object SkeletonRoute : Screen

data object OptionsRoute : Screen

data object SettingsRoute : Screen

data object AboutRoute : Screen

data object DetailRoute : Screen

/** Pushed once the introduction is done and the back stack is cleared. */
data object WizardFinished : Screen

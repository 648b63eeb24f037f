/*
 * Screen showing the introduction wizard at the given step.
 */
package app.gesture.coroutine

data class IntroductionWizard(val step: IntroductionStep) : Screen

package app.compose

/**
 * A kind of value the app's screens can hold; AccountType's constants are ones.
 */
interface ComposableHolder

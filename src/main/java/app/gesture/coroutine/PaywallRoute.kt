/*
 * Declares the paywall destination and a shortcut that pushes it.
 */
package app.gesture.coroutine

/** The paywall; the main screen's banner and the locked cards' "Upgrade" open it. */
data object PaywallRoute : Screen

/**
 * Pushes even when the paywall is already on top.
 */
fun AppServices.openPaywall() = navigator.push(PaywallRoute)

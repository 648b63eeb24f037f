// Stand-in for the RevenueCat SDK (billing is not rebuilt here): the SDK's log level.
package com.revenuecat.purchases

/**
 * Only DEBUG, unlike the SDK's fuller set.
 */
enum class LogLevel { DEBUG }

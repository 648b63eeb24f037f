/*
 * Lets the paywall package use the premium feature enum by name.
 */
package app.paywall

typealias PremiumFeature = app.premium.PremiumFeature

// Stand-in for the RevenueCat SDK (billing is not rebuilt here): a product offered on the paywall.
package com.revenuecat.purchases

/**
 * Empty, unlike the SDK's package with identifier and product.
 */
class Package

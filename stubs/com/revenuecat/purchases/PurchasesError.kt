// Stand-in for the RevenueCat SDK (billing is not rebuilt here): an error from a billing call.
package com.revenuecat.purchases

/**
 * Has no code or message, unlike the SDK's.
 */
class PurchasesError

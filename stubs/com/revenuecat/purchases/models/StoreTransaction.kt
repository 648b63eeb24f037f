// Stand-in for the RevenueCat SDK (billing is not rebuilt here): a completed store purchase.
package com.revenuecat.purchases.models

class StoreTransaction

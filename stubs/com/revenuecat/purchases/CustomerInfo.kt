// Stand-in for the RevenueCat SDK (billing is not rebuilt here): a customer's purchase state.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos)

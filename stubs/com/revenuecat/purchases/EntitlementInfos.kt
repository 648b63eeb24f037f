// Stand-in for the RevenueCat SDK (billing is not rebuilt here): the customer's entitlements.
package com.revenuecat.purchases

class EntitlementInfos(val active: Map<String, EntitlementInfo>)

class EntitlementInfo(val identifier: String)

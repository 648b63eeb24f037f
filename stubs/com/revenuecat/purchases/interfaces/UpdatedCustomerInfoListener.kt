// Stand-in for the RevenueCat SDK (billing is not rebuilt here): told when the customer info changes.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo

fun interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}

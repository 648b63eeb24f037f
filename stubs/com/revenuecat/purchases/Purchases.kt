// Stand-in for the RevenueCat SDK (billing is not rebuilt here): the customer is never entitled,
// restore included; only a test's own call to entitleForTest makes them so.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class Purchases private constructor() {
    private val active = mutableMapOf<String, EntitlementInfo>()

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    private fun customerInfo() = CustomerInfo(EntitlementInfos(active.toMap()))

    /**
     * Answers at once on the caller's thread, unlike the SDK's later callback.
     */
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo())

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo())

    /** Test hook only: no app code calls it. */
    fun entitleForTest(entitlementId: String) {
        active[entitlementId] = EntitlementInfo(entitlementId)
        updatedCustomerInfoListener?.onReceived(customerInfo())
    }

    companion object {
        var logLevel: LogLevel = LogLevel.DEBUG

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { instance = it }
    }
}

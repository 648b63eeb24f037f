/*
 * Pushes updates into the shared premium state that EdgeGestureHandler.available reads.
 */
package paywall.ui

import billing.PremiumStatus
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

/**
 * Hands customer info pushed by the billing service to the premium state.
 */
class CustomerInfoUpdateListener : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        // Replaces the held info with each update.
        PremiumStatus.customerInfo.value = customerInfo
    }
}

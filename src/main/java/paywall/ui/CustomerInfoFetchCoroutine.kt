package paywall.ui

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.CompletableDeferred
import kotlin.time.Duration.Companion.seconds

/**
 * Coroutine that:
 * 1. Waits one second
 * 2. Fetches the customer info and reports the premium status to [isPremium]
 */
class CustomerInfoFetchCoroutine(
    private val isPremium: CompletableDeferred<Boolean>
) {
    suspend operator fun invoke() {
        EntitlementChecker.waitFor(1.seconds)

        // The call returns once the request is issued. Callers must await isPremium for the result.
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                isPremium.complete(EntitlementChecker.hasPremiumAccess(customerInfo))
            }

            override fun onError(error: PurchasesError) {
                // Errors complete isPremium with false, so awaiting it does not hang on failure. If
                // isPremium is already complete, this has no effect.
                isPremium.complete(false)
            }
        })
    }
}

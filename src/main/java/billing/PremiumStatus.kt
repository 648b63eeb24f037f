/*
 * Asks the billing SDK for customer info, caches it in a state flow, and answers whether it grants
 * the entitlement, all wrapped in a Result.
 */
package billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import paywall.ui.EntitlementChecker
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Premium comes from the billing service's customer info, never from a stored setting. A failed
 * fetch is a failed Result, which callers read as not premium.
 */
object PremiumStatus {
    /** The latest customer info, fetched or pushed by the billing service; null until the first one. */
    val customerInfo = MutableStateFlow<CustomerInfo?>(null)

    suspend fun check(): Result<Boolean> = runCatching {
        // Turns the callback into a suspension. An SDK error resumes with an exception, which
        // runCatching turns into a failed Result.
        val info = suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) = continuation.resume(customerInfo)
                override fun onError(error: PurchasesError) =
                    continuation.resumeWithException(IllegalStateException("Customer info unavailable"))
            })
        }
        // Stored only after a successful fetch, so a failure leaves the last info in place.
        customerInfo.value = info
        EntitlementChecker.isEntitled(info)
    }

    /**
     * Fetches only for the effect on customerInfo and drops the answer, failure included.
     */
    suspend fun refresh() {
        check()
    }
}

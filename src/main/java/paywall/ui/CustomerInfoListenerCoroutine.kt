package paywall.ui

import com.revenuecat.purchases.Purchases
import kotlin.time.Duration.Companion.seconds

/**
 * Coroutine that:
 * 1. Waits five seconds
 * 2. Registers customer info listener
 */
class CustomerInfoListenerCoroutine {
    suspend operator fun invoke() {
        try {
            // The listener is registered only after five seconds. Updates arriving earlier are not
            // seen by it.
            EntitlementChecker.waitFor(5.seconds)
            // Assigning this replaces any listener set earlier on the shared instance.
            Purchases.sharedInstance.updatedCustomerInfoListener = CustomerInfoUpdateListener()
        } catch (e: Exception) {
            // Errors are ignored; the listener is then not registered
        }
    }
}

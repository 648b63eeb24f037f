/*
 * Looks for one entitlement id among the active entitlements of RevenueCat customer info.
 */
package paywall.ui

import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.delay
import kotlin.time.Duration

/**
 * Premium means one active entitlement in the customer info; no info means no premium.
 */
object EntitlementChecker {
    // Placeholder: the store's real entitlement id is not part of this code base.
    const val ENTITLEMENT_ID = "premium"

    fun isEntitled(customerInfo: CustomerInfo): Boolean =
        customerInfo.entitlements.active.containsKey(ENTITLEMENT_ID)

    /**
     * Gives the same answer as isEntitled.
     */
    fun hasPremiumAccess(customerInfo: CustomerInfo): Boolean = isEntitled(customerInfo)

    /**
     * delay suspends without blocking the thread and ends early if the coroutine is cancelled.
     */
    suspend fun waitFor(duration: Duration) = delay(duration)
}

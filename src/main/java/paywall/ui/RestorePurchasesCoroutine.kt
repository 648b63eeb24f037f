package paywall.ui

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import kotlin.time.Duration.Companion.seconds

/**
 * Coroutine that:
 * 1. Waits two seconds
 * 2. Restores purchases and reports the premium status to [isPremium]
 */
class RestorePurchasesCoroutine(
    private val isPremium: kotlinx.coroutines.CompletableDeferred<Boolean>
) {
    suspend operator fun invoke() {
        EntitlementChecker.waitFor(2.seconds)

        // The first lambda handles errors and reports false. The second reports whether the
        // restored info grants premium.
        Purchases.sharedInstance.restorePurchasesWith(
            { isPremium.complete(false) },
            { customerInfo -> isPremium.complete(EntitlementChecker.hasPremiumAccess(customerInfo)) }
        )
    }
}

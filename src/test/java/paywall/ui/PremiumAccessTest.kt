/*
 * Configures the Purchases client before each test and checks that the customer-info and restore
 * coroutines report premium only after the test hook grants the entitlement. Each coroutine
 * reports by completing the CompletableDeferred it is given, which the test then awaits.
 */
package paywall.ui

import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiumAccessTest {
    @Before
    fun configure() {
        Purchases.configure(PurchasesConfiguration.Builder(ApplicationProvider.getApplicationContext(), "test").build())
    }

    /**
     * A fresh deferred per call, so each check reads the current entitlement state.
     */
    private suspend fun fetchPremium() = CompletableDeferred<Boolean>().also { CustomerInfoFetchCoroutine(it)() }.await()

    @Test
    fun customerIsPremiumOnlyOnceBillingEntitlesThem() = runTest {
        assertFalse(fetchPremium())
        Purchases.sharedInstance.entitleForTest(EntitlementChecker.ENTITLEMENT_ID)
        assertTrue(fetchPremium())
    }

    @Test
    fun restoreLeavesNonPayingUserLocked() = runTest {
        val restored = CompletableDeferred<Boolean>()
        // Restore with nothing bought completes false and does not unlock premium.
        RestorePurchasesCoroutine(restored)()
        assertFalse(restored.await())
        assertFalse(fetchPremium())
    }
}

package app.paywall

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.gesture.coroutine.featureInForce
import app.gesture.coroutine.openPaywall
import app.premium.PremiumFeature
import app.premium.UNLOCK_MILLIS
import app.premium.unlockClock
import clock.ClockSource
import com.galberia.tech.edgifygesturecontrol.MainActivity
import com.galberia.tech.edgifygesturecontrol.MainApplication
import com.google.android.gms.ads.fillNextLoadForTest
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import paywall.ui.EntitlementChecker

@RunWith(RobolectricTestRunner::class)
class PremiumFlowTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val services get() = MainApplication.services
    private val feature = PremiumFeature.LONG_CLICK_ACTION

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    private fun inForce() = runBlocking { services.featureInForce(feature) }

    @After
    fun realClock() {
        unlockClock = ClockSource { System.currentTimeMillis() }
    }

    @Test
    fun restoreLeavesUnpaidUserOnThePaywallAndLocked() {
        rule.runOnUiThread { services.openPaywall() }
        idle()
        rule.onNodeWithText("Restore purchases").performClick()
        idle()
        assertEquals("You don't have premium", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Premium").assertExists()
        assertFalse(inForce())
    }

    @Test
    fun entitledUserIsSentBackFromThePaywallAndHasTheFeature() {
        Purchases.sharedInstance.entitleForTest(EntitlementChecker.ENTITLEMENT_ID)
        rule.runOnUiThread { services.openPaywall() }
        idle()
        rule.onNodeWithText("Premium").assertDoesNotExist()
        assertTrue(inForce())
    }

    private fun tryFreeFromTheDialog() {
        rule.runOnUiThread { rule.activity.setContent { MembershipPaywallDialog(feature) {} } }
        idle()
        rule.onNodeWithText("Try Free").performClick()
        idle()
    }

    @Test
    fun withNoAdTryFreeUnlocksNothingAndSaysSo() {
        tryFreeFromTheDialog()
        assertEquals("Ad not ready. Please try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(inForce())
    }

    @Test
    fun rewardedAdUnlocksForTwentyFourHours() {
        var now = System.currentTimeMillis()
        unlockClock = ClockSource { now }
        fillNextLoadForTest()
        tryFreeFromTheDialog()
        assertTrue(inForce())
        now += UNLOCK_MILLIS - 1
        assertTrue(inForce())
        now += 1
        assertFalse(inForce())
    }
}

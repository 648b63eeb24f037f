/*
 * Drives MainActivity's premium gating through its visible texts, counting locked cards by their
 * "Watch Ad" buttons. Ads, entitlements and the unlock clock are set up before the screen opens,
 * and every action is followed by idle so Compose and the main looper settle. Navigation goes
 * straight through the shared navigator on the UI thread.
 */
package app.paywall

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.gesture.coroutine.EdgeEditPage
import app.gesture.coroutine.MainRoute
import app.gesture.settings.EdgePos
import app.premium.UNLOCK_MILLIS
import app.premium.unlockClock
import clock.ClockSource
import com.galberia.tech.edgifygesturecontrol.MainActivity
import com.galberia.tech.edgifygesturecontrol.MainApplication
import com.google.android.gms.ads.fillNextLoadForTest
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import paywall.ui.EntitlementChecker

/** The per-edge screen's premium parts: long and double click are locked for a user who hasn't paid. */
@RunWith(RobolectricTestRunner::class)
class PremiumFlowTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    private fun back() {
        // The navigator's back stack is Compose state, so it is changed on the UI thread.
        rule.runOnUiThread { MainApplication.services.navigator.pop() }
        idle()
    }

    private fun openEdge() {
        rule.runOnUiThread { MainApplication.services.navigator.push(EdgeEditPage(EdgePos.RightCenter)) }
        idle()
    }

    private fun lockedCards() = rule.onAllNodesWithText("Watch Ad")

    private fun click(text: String) {
        // The first node with the text is clicked, since "Watch Ad" appears once per locked card.
        rule.onAllNodesWithText(text)[0].performClick()
        idle()
    }

    @After
    fun realClock() {
        // unlockClock is shared state, so a frozen clock from one test must not reach the next.
        unlockClock = ClockSource { System.currentTimeMillis() }
    }

    @Test
    fun unpaidUserSeesLockedCardsAndPaywallAndRestoreLeavesThemLocked() {
        openEdge()
        lockedCards().assertCountEquals(2)
        // Upgrade opens the paywall; restoring with no entitlement shows a toast and stays there.
        click("Upgrade")
        click("Restore purchases")
        assertEquals("You don't have premium", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Premium").assertExists()
        back()
        // Leaving the paywall changed nothing: both cards are still locked.
        lockedCards().assertCountEquals(2)
    }

    @Test
    fun entitledUserIsSentBackFromThePaywallWithTheFeatures() {
        Purchases.sharedInstance.entitleForTest(EntitlementChecker.ENTITLEMENT_ID)
        openEdge()
        click("Upgrade")
        // An entitled user is sent straight back, so the paywall title never shows and no card is
        // locked.
        rule.onNodeWithText("Premium").assertDoesNotExist()
        lockedCards().assertCountEquals(0)
    }

    @Test
    fun withNoAdWatchAdUnlocksNothingAndSaysSo() {
        openEdge()
        click("Watch Ad")
        rule.onNodeWithText("Ad not available").assertExists()
        lockedCards().assertCountEquals(2)
    }

    @Test
    fun rewardedAdUnlocksForTwentyFourHours() {
        var now = System.currentTimeMillis()
        // A clock frozen at now makes the remaining time read exactly 24h 0m.
        unlockClock = ClockSource { now }
        fillNextLoadForTest()
        openEdge()
        click("Watch Ad")
        rule.onNodeWithText("Feature Unlocked!").assertExists()
        lockedCards().assertCountEquals(1)
        rule.onNodeWithText("Expires in: 24h 0m").assertExists()
        // Advancing by exactly UNLOCK_MILLIS is enough to end the unlock once the page is
        // reopened.
        now += UNLOCK_MILLIS
        back()
        openEdge()
        lockedCards().assertCountEquals(2)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun homeBrightnessResetStaysOffAndOffersTheUpsell() {
        rule.runOnUiThread { MainApplication.services.navigator.push(MainRoute) }
        idle()
        // The switch is found as the toggleable node beside the "Brightness Reset" text.
        rule.onNode(isToggleable() and hasAnySibling(hasText("Brightness Reset"))).performScrollTo().performClick()
        idle()
        click("Try 24h")
        // With no ad loaded the 24-hour trial only shows a toast.
        assertEquals("Ad not ready. Please try again.", ShadowToast.getTextOfLatestToast())
        click("Upgrade")
        rule.onNodeWithText("Premium").assertExists()
        // The setting was never written, so the reset stays off.
        assertNull(MainApplication.services.state.value["f.brightness_reset"])
    }
}

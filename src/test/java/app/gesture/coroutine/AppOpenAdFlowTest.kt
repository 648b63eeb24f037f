/*
 * Checks when MainActivity shows an app-open ad: at first start, again only after ten seconds, and
 * never for a premium user.
 */
package app.gesture.coroutine

import android.os.Looper
import app.ads.AppOpenAdManager
import com.galberia.tech.edgifygesturecontrol.MainActivity
import com.google.android.gms.ads.fillNextLoadForTest
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import paywall.ui.EntitlementChecker

@RunWith(RobolectricTestRunner::class)
class AppOpenAdFlowTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A full trip through pause, stop, restart, start and resume, then an idle looper, stands for
     * the user coming back to the app.
     */
    private fun ActivityController<MainActivity>.comeBack() = apply { pause().stop().restart().start().resume(); idle() }

    /**
     * AppOpenAdManager is a shared object, so its state is cleared before and after each test to
     * keep ads from leaking between tests.
     */
    @Before
    @After
    fun noAdYet() {
        AppOpenAdManager.loadedAd = null
        AppOpenAdManager.isLoading = false
        AppOpenAdManager.isShowing = false
    }

    @Test
    fun adIsNotShownAgainWithinTenSeconds() {
        // One ad for the first start, one loaded after it closes.
        fillNextLoadForTest()
        fillNextLoadForTest()
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val shownAt = app.get().lastAdShownTime
        assertTrue(shownAt > 0 && AppOpenAdManager.isAdAvailable())
        app.comeBack()
        // Within ten seconds a return shows nothing: the time stays and the loaded ad is kept.
        assertEquals(shownAt, app.get().lastAdShownTime)
        assertTrue(AppOpenAdManager.isAdAvailable())
        // Moving the last show back 10 000 ms makes the next return show the second ad, leaving
        // none loaded as both fills are used.
        app.get().lastAdShownTime -= 10_000
        app.comeBack()
        assertFalse(AppOpenAdManager.isAdAvailable())
        assertFalse(app.get().adShowingFlow.value)
    }

    @Test
    fun premiumUserGetsNoAd() {
        fillNextLoadForTest()
        val app = Robolectric.buildActivity(MainActivity::class.java).create()
        // Entitled after create but before start, so the first start already sees premium.
        Purchases.sharedInstance.entitleForTest(EntitlementChecker.ENTITLEMENT_ID)
        app.start().resume()
        idle()
        app.comeBack()
        // No ad was ever shown, yet the one loaded is still held.
        assertEquals(0L, app.get().lastAdShownTime)
        assertTrue(AppOpenAdManager.isAdAvailable())
    }
}

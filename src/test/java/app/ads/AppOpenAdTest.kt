/*
 * Drives AppOpenAdManager's load and show on a plain Application, settling the main looper after
 * each step so their callbacks have run.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.fillNextLoadForTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppOpenAdTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadWithNoAdReportsFailure() {
        var result = ""
        // The test relies on the first callback being the failure one, since with no ad filled the
        // result must be "failed".
        AppOpenAdManager.loadAd(ApplicationProvider.getApplicationContext(), { result = "failed" }, { result = "loaded" })
        idle()
        assertEquals("failed", result)
        assertFalse(AppOpenAdManager.isAdAvailable())
    }

    @Test
    fun loadedAdIsShownOnceThenDropped() {
        // Arranges for the next load to return an ad, which the show below dismisses once.
        fillNextLoadForTest()
        AppOpenAdManager.loadAd(ApplicationProvider.getApplicationContext(), {}, {})
        idle()
        var dismissed = 0
        AppOpenAdManager.showAdIfAvailable(Robolectric.buildActivity(Activity::class.java).get(), {}, { dismissed++ })
        idle()
        assertEquals(1, dismissed)
        // After dismissal the manager neither shows nor holds an ad.
        assertFalse(AppOpenAdManager.isShowing || AppOpenAdManager.isAdAvailable())
    }
}

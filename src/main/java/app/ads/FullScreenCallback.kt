/*
 * Resets AppOpenAdManager's shared state when a full-screen ad ends. A dismissal and a failed show
 * take the same path: it clears the loaded ad and the showing flag, runs the caller's onDismissed,
 * then starts loading the next ad for the activity.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * An app-open ad is shown once: when it closes or fails to show, it is dropped, the next show is
 * allowed and a new ad starts loading.
 */
class FullScreenCallback(
    val onDismissed: () -> Unit,
    val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() = done()

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()

    private fun done() {
        AppOpenAdManager.loadedAd = null
        AppOpenAdManager.isShowing = false
        onDismissed()
        AppOpenAdManager.preloadAd(activity)
    }
}

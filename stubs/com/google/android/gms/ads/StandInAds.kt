// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the shared load and show steps
// of the stand-in ads. Every load answers "no ad" unless a test's own call to fillNextLoadForTest
// asks for one; callbacks arrive later on the main thread, as the SDK's do.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

internal object StandInAds {
    var fills = 0

    fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    fun <AdT> load(callback: AdLoadCallback<AdT>, newAd: () -> AdT) = post {
        if (fills > 0) {
            fills--
            callback.onAdLoaded(newAd())
        } else {
            callback.onAdFailedToLoad(LoadAdError(3, "No fill.", "com.google.android.gms.ads", null))
        }
    }

    /** One show per ad: the user sees it and closes it; a second show fails as the SDK's does. */
    fun show(callback: FullScreenContentCallback?, alreadyShown: Boolean, reward: () -> Unit = {}) = post {
        if (alreadyShown) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"))
        } else {
            // Showed, reward and dismissed arrive in one task; the SDK waits for the user to close
            // the ad.
            callback?.onAdShowedFullScreenContent()
            reward()
            callback?.onAdDismissedFullScreenContent()
        }
    }
}

/** Test hook only: no app code calls it. The next ad load of any format succeeds. */
fun fillNextLoadForTest() {
    StandInAds.fills++
}

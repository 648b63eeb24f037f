// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): an app-open ad; every load
// answers "no ad" unless a test's own call says otherwise (see StandInAds).
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.StandInAds

class AppOpenAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    /**
     * Ignores the activity the SDK shows the ad in.
     */
    fun show(activity: Activity) {
        StandInAds.show(fullScreenContentCallback, shown)
        shown = true
    }

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        /**
         * The unit ID and request are ignored.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) =
            StandInAds.load(loadCallback) { AppOpenAd() }
    }
}

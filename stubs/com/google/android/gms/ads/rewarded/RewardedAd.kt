// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): a rewarded ad; every load
// answers "no ad" unless a test's own call says otherwise (see StandInAds). A shown ad rewards the user.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.StandInAds

class RewardedAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    /**
     * Ignores the activity and rewards every first show; the SDK rewards only a user who watches
     * enough.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        StandInAds.show(fullScreenContentCallback, shown) { listener.onUserEarnedReward(object : RewardItem {}) }
        shown = true
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: RewardedAdLoadCallback) =
            StandInAds.load(loadCallback) { RewardedAd() }
    }
}

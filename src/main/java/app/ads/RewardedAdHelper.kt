package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.unlockFeature
import app.premium.PremiumFeature
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdHelper(val context: Context) {

    var rewardedAd: RewardedAd? = null
    var isLoading = false

    fun loadRewardedAd() {
        // Only one rewarded ad is loaded or in flight at a time.
        if (isLoading || rewardedAd != null) {
            Log.d(TAG, "Ad is already loading or loaded")

            return
        }

        isLoading = true


        val request = AdRequest.Builder().build()



        RewardedAd.load(context, AD_UNIT_ID, request, RewardedLoadCallback(this, {}, {}))
    }

    fun showRewardedAd(
        activity: Activity,
        appServices: AppServices,
        feature: PremiumFeature,
        onError: (String) -> Unit,
        onRewardEarned: () -> Unit,
    ) {
        val ad = rewardedAd

        // With no ad ready, the caller gets an error and a load starts, so a later attempt may
        // succeed.
        if (ad == null) {
            Log.e(TAG, "Rewarded ad is not ready yet")

            onError("Ad not ready. Please try again.")
            loadRewardedAd()

            return
        }

        // The callback is attached before showing, so errors reach onError.
        ad.fullScreenContentCallback = RewardedAdCallback(
            {}, this, {}, onError
        )
        // The feature is unlocked before onRewardEarned runs.
        ad.show(activity) {
            appServices.unlockFeature(feature)
            onRewardEarned()
        }
    }

    /** True once an ad is loaded and not yet shown. */
    val isReady get() = rewardedAd != null

    /**
     * Shows the loaded ad. [onResult] gets true only from the ad's reward callback; it gets false
     * with a message when no ad is ready or the ad fails, and false when the ad closes unrewarded.
     */
    fun show(activity: Activity, onResult: (earned: Boolean, error: String?) -> Unit) {
        val ad = rewardedAd
        if (ad == null) {
            onResult(false, "Ad not ready. Please try again.")
            loadRewardedAd()
            return
        }
        var earned = false
        ad.fullScreenContentCallback = RewardedAdCallback(
            { if (!earned) onResult(false, null); loadRewardedAd() }, this, {}, { onResult(false, it) }
        )
        ad.show(activity) {
            earned = true
            onResult(true, null)
        }
    }

    fun show(activity: Activity, onResult: (rewarded: Boolean) -> Unit) = show(activity) { earned, _ -> onResult(earned) }

    private companion object {
        const val TAG = "RewardedAdHelper"
        const val AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
    }
}

/**
 * Keeps a loaded rewarded ad in [helper]; a failed load leaves it empty so a later load can run.
 */
class RewardedLoadCallback(
    val helper: RewardedAdHelper,
    val onAdLoaded: () -> Unit,
    val onFailedToLoad: () -> Unit
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("RewardedAdHelper", "Rewarded ad failed to load: ${error.message}")
        helper.isLoading = false
        onFailedToLoad()
    }

    override fun onAdLoaded(ad: RewardedAd) {
        helper.rewardedAd = ad
        helper.isLoading = false
        onAdLoaded()
    }
}

/**
 * A rewarded ad is shown once: when it closes or fails to show it is dropped from [helper], and a
 * failure is reported through [onError].
 */
class RewardedAdCallback(
    val onDismissed: () -> Unit,
    val helper: RewardedAdHelper,
    val onShowed: () -> Unit,
    val onError: (String) -> Unit
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() = onShowed()

    override fun onAdDismissedFullScreenContent() {
        helper.rewardedAd = null
        onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        helper.rewardedAd = null
        onError(adError.message)
    }
}

package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import app.gesture.coroutine.AppServices
import app.premium.PremiumFeature
import com.google.android.gms.internal.ads.gd
import com.google.android.gms.internal.ads.im

class RewardedAdHelper(val context: Context) {

    var rewardedAd: gd? = null
    var isLoading = false

    fun loadRewardedAd() {
        // Only one rewarded ad is loaded or in flight at a time.
        if (isLoading || rewardedAd != null) {
            Log.d(TAG, "Ad is already loading or loaded")

            return
        }

        isLoading = true


        val request = z3.e_2(Y2.e_2(29))



        gd.a(context, AD_UNIT_ID, request, im(this, {}, {}))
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
        ad.c.w = RewardedAdCallback(
            {}, this, {}, onError
        )
        // The feature is unlocked before onRewardEarned runs.
        ad.b(activity) {
            appServices.unlockFeature(feature)
            onRewardEarned()
        }
    }

    private companion object {
        const val TAG = "RewardedAdHelper"
        const val AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
    }
}

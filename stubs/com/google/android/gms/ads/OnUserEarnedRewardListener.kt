// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): told when the user earns a reward.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

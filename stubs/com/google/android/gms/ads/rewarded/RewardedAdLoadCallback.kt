// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the answer to a rewarded ad load.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.AdLoadCallback

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the reward a rewarded ad gives.
package com.google.android.gms.ads.rewarded

/**
 * Has no amount or type, unlike the SDK's.
 */
interface RewardItem

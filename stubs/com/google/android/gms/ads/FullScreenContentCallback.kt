// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): told when a full-screen ad
// shows, fails to show or is dismissed.
package com.google.android.gms.ads

/**
 * Lacks the SDK's onAdClicked and onAdImpression.
 */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdDismissedFullScreenContent() {}
}

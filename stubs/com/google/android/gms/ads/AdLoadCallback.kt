// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the answer to an ad load.
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): a request for one ad.
package com.google.android.gms.ads

class AdRequest private constructor() {
    /**
     * Takes no settings, unlike the SDK's builder.
     */
    class Builder {
        fun build() = AdRequest()
    }
}

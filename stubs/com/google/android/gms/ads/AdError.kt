// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): why an ad failed.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String, val cause: AdError? = null)

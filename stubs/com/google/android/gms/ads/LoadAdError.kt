// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): why an ad load failed.
package com.google.android.gms.ads

/**
 * Has no response info, unlike the SDK's.
 */
class LoadAdError(code: Int, message: String, domain: String, cause: AdError?) : AdError(code, message, domain, cause)

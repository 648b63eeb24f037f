/*
 * Receives the result of an App Open ad load and writes it into the shared AppOpenAdManager state,
 * then runs the matching caller callback. The constructor takes the success callback first, the
 * reverse of loadAd's parameter order.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import java.util.Date

class AppOpenLoadCallback(
    val onAdLoaded: () -> Unit,
    val onFailedToLoad: () -> Unit
) : AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("AppOpenAdManager", "❌ App Open Ad failed to load")
        Log.e("AppOpenAdManager", "Error code: ${error.code}")
        Log.e("AppOpenAdManager", "Error message: ${error.message}")
        Log.e("AppOpenAdManager", "Error domain: ${error.domain}")
        Log.e("AppOpenAdManager", "Error cause: ${error.cause}")

        AppOpenAdManager.isLoading = false
        onFailedToLoad.invoke()
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        Log.d("AppOpenAdManager", "✅ App Open Ad loaded successfully!")
        AppOpenAdManager.loadedAd = ad
        AppOpenAdManager.isLoading = false
        // This timestamp starts the expiry window that isAdAvailable checks.
        AppOpenAdManager.loadTimeMillis = Date().time
        onAdLoaded.invoke()
    }
}

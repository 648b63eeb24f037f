package app.ads

import B3.a_2
import android.util.Log
import com.google.android.gms.internal.ads.t6_2
import java.util.Date
import z3.j

class AppOpenLoadCallback(
    val onAdLoaded: () -> Unit,
    val onFailedToLoad: () -> Unit
) : a_2() {

    override fun a(error: j) {
        Log.e("AppOpenAdManager", "❌ App Open Ad failed to load")
        Log.e("AppOpenAdManager", "Error code: ${error.b}")
        Log.e("AppOpenAdManager", "Error message: ${error.c}")
        Log.e("AppOpenAdManager", "Error domain: ${error.d}")
        Log.e("AppOpenAdManager", "Error cause: ${error.e}")

        // Cleared before the callback so a retry from onFailedToLoad passes loadAd's guard.
        AppOpenAdManager.isLoading = false
        onFailedToLoad.invoke()
    }

    override fun b(ad: t6_2) {
        Log.d("AppOpenAdManager", "✅ App Open Ad loaded successfully!")
        // Stored before onAdLoaded runs, so the callback already sees the ad as available.
        AppOpenAdManager.loadedAd = ad
        AppOpenAdManager.isLoading = false
        // Starts the four-hour window checked by isAdAvailable.
        AppOpenAdManager.loadTimeMillis = Date().time
        onAdLoaded.invoke()
    }
}

package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Administrador de Google AdMob App Open Ads
 */
object AppOpenAdManager {

    /**
     * Process-wide state, written by AppOpenLoadCallback when a load finishes.
     */
    var loadedAd: AppOpenAd? = null
    var isLoading = false
    var loadTimeMillis: Long = 0
    private const val AD_EXPIRATION_HOURS = 4
    var isShowing = false

    /**
     * Checks if a loaded ad is available and has not expired.
     * An ad is valid if it has been loaded and the current time is less than 4 hours after the load time.
     * @return `true` if the ad is available, `false` otherwise.
     */
    fun isAdAvailable(): Boolean {
        // 4 * 3,600,000 = 14,400,000 ms. An ad loaded at time T stays valid until T + 14,399,999
        // ms. With no ad loaded, the null check alone yields false.
        val timeValid = Date().time - loadTimeMillis < (AD_EXPIRATION_HOURS * 3600000L)
        val isAvailable = loadedAd != null && timeValid

        Log.d("AppOpenAdManager", "isAdAvailable: $isAvailable (ad=${loadedAd != null}, timeValid=$timeValid)")
        return isAvailable
    }

    /**
     * Carga un App Open Ad asíncronamente.
     * Si un anuncio ya está cargado o en proceso de carga, la función retorna sin hacer nada.
     * El anuncio cargado se almacena en una variable en memoria.
     * @param context El contexto de la aplicación.
     * @param onFailedToLoad El callback a ejecutar si la carga del anuncio falla.
     * @param onAdLoaded El callback a ejecutar si el anuncio se carga exitosamente.
     */
    fun loadAd(context: Context, onFailedToLoad: () -> Unit, onAdLoaded: () -> Unit) {
        // At most one load runs at a time. AppOpenLoadCallback resets isLoading on both success
        // and failure.
        if (isLoading || isAdAvailable()) {
            Log.d("AppOpenAdManager", "Ad already loading or available, skipping load")
            return
        }

        // Set before the async call, so calls made while loading return early.
        isLoading = true

        val adUnitId = "ca-app-pub-0000000000000000/0000000000"
        Log.d("AppOpenAdManager", "Using PRODUCTION App Open Ad ID: ${adUnitId}")

        val request = AdRequest.Builder().build()

        Log.d("AppOpenAdManager", "Starting to load App Open Ad...")

        AppOpenAd.load(
            context,
            adUnitId,
            request,
            AppOpenLoadCallback(onAdLoaded, onFailedToLoad)
        )
    }

    /**
     * Cargar App Open Ad de forma anticipada
     */
    fun preloadAd(context: Context) {
        // Empty callbacks, since the result is only kept in loadedAd for a later show.
        loadAd(context, {}, {})
    }

    /**
     * Mostrar App Open Ad si está disponible
     * @param activity Activity para mostrar el anuncio
     * @param onDismissed Callback cuando se cierra el anuncio
     */
    fun showAdIfAvailable(
        activity: Activity,
        onSkipped: () -> Unit,
        onDismissed: () -> Unit
    ) {
        Log.d("AppOpenAdManager", "showAdIfAvailable called")

        // isShowing is set just before showing, so overlapping show requests are skipped.
        if (isShowing) {
            Log.d("AppOpenAdManager", "Another fullscreen ad is showing, skipping")
            onSkipped.invoke()
            return
        }

        if (isShowing) {
            Log.d("AppOpenAdManager", "App Open Ad already showing, skipping")
            onSkipped.invoke()
            return
        }

        // The caller is told to skip right away. The load started here only serves a later call.
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "App Open Ad not available yet")
            onSkipped.invoke()
            // Intentar cargar si no está disponible
            preloadAd(activity)
            return
        }

        Log.d("AppOpenAdManager", "Showing App Open Ad now...")

        val ad = loadedAd
        ad?.let {
            // The callback is attached before showing, so the dismissal is delivered to this
            // activity's handler.
            it.fullScreenContentCallback = FullScreenCallback(
                onDismissed = onDismissed,
                activity = activity
            )
        }

        // Set before the show call, so a call made during the show is skipped.
        isShowing = true
        ad?.show(activity)
    }
}

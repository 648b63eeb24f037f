package com.galberia.tech.edgifygesturecontrol

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.ads.AppOpenAdManager
import app.gesture.coroutine.MainScreenContent
import app.gesture.coroutine.AppOpenAdFlow
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.ShowAppOpenAd
import app.gesture.coroutine.checkAndDispatch
import app.gesture.coroutine.promptActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import paywall.ui.CustomerInfoListenerCoroutine

/**
 * The main activity of the application.
 * It sets up the UI and the app open ad.
 */
class MainActivity : ComponentActivity() {

    /**
     * True while the app open ad is on screen; the show callbacks set it and clear it on dismiss
     * or on failure to show.
     */
    @JvmField val adShowingFlow = MutableStateFlow(false)
    /**
     * Lets onStart skip the first start of this activity instance, so the ad is shown only on
     * later starts.
     */
    private var isFirstStart = true
    @JvmField var lastAdShownTime = 0L

    /**
     * Called when the activity is first created.
     * This is where you should do all of your normal static set up to create views,
     * bind data to lists, and so on.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in [onSaveInstanceState]. Note: Otherwise it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preload the app open ad
        AppOpenAdManager.loadAd(
            this,
            onAdLoaded = { lifecycleScope.launch { promptActivity(this@MainActivity) } },
            onFailedToLoad = { Log.e("AppOpenAd", "Failed to load ad in onCreate") }
        )
        // Later purchases and renewals reach the premium state through the billing listener.
        lifecycleScope.launch { CustomerInfoListenerCoroutine()() }
        // The ad card's app-open ad is shown here; its dismissal counts for the cooldown.
        lifecycleScope.launch {
            MainApplication.services.appEvents?.collect {
                if (it === ShowAppOpenAd) AppOpenAdManager.showAdIfAvailable(this@MainActivity, {}) { AppOpenAdFlow(this@MainActivity, 2).invoke() }
            }
        }
        
        setContent {
            MainScreenContent(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the app-wide services scope rather than lifecycleScope, so the check is not
        // cancelled when this activity is destroyed.
        MainApplication.services.scope.launch {
            AppServices.checkAndDispatch()
        }
    }

    override fun onStart() {
        super.onStart()
        
        // First start is handled in onCreate, subsequent starts here
        if (!isFirstStart) {
            // Tied to lifecycleScope, so a pending show is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                promptActivity(this@MainActivity)
            }
        } else {
            Log.d("AppOpenAd", "First start - ad will show when loaded in onCreate")
            // Cleared here, so every later onStart, such as returning from the background, tries
            // to show the ad.
            isFirstStart = false
        }
    }
}

/*
 * Decides whether to show an app-open ad on the main activity. It raises the showing flag, then
 * lowers it and returns if the last ad was under ten seconds ago or the user is premium. Otherwise
 * it shows a ready ad or loads one, passing each outcome to AppOpenAdFlow with its own code, and
 * leaves the flag set on those paths.
 */
package app.gesture.coroutine

import app.ads.AppOpenAdManager
import billing.PremiumStatus
import com.galberia.tech.edgifygesturecontrol.MainActivity
import kotlinx.coroutines.flow.update

suspend fun promptActivity(activity: MainActivity) {
        activity.adShowingFlow.value = true

        val elapsed = System.currentTimeMillis() - activity.lastAdShownTime
        // For example, a last ad 4,000 ms ago gives 4,000 < 10,000, so nothing is shown.
        if (elapsed < 10_000L) {
            activity.adShowingFlow.value = false
            return
        }

        if (PremiumStatus.check().getOrNull() == true) {
            activity.adShowingFlow.value = false
            return
        }

        if (AppOpenAdManager.isAdAvailable()) {
            AppOpenAdManager.showAdIfAvailable(
                activity = activity,
                onSkipped = { AppOpenAdFlow(activity, 1).invoke() },
                onDismissed = { AppOpenAdFlow(activity, 2).invoke() }
            )
        } else {
            AppOpenAdManager.loadAd(
                context = activity,
                onFailedToLoad = { AppOpenAdFlow(activity, 3).invoke() },
                onAdLoaded = { AppOpenAdFlow(activity, 4).invoke() }
            )
        }
    }

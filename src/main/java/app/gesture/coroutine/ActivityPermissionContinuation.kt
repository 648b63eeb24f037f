/*
 * Shows an app-open ad over the main activity unless the premium check reports true. The class
 * wraps that routine as a coroutine body, ignoring its scope and completion arguments.
 */
package app.gesture.coroutine

import app.ads.AppOpenAdManager
import billing.PremiumStatus
import com.galberia.tech.edgifygesturecontrol.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun permissionActivity(activity: MainActivity) {
            // A null result is treated as not premium, so only a definite true skips the ad.
            if (PremiumStatus.check().getOrNull() == true) {
                return
            }

            AppOpenAdManager.showAdIfAvailable(
                activity = activity,
                onSkipped = {},
                onDismissed = { }
            )
        }

/** The coroutine AdCooldownLambda starts: [permissionActivity] for [activity]. */
class ActivityPermissionContinuation(private val activity: MainActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = permissionActivity(activity)
}

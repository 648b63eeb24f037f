package app.gesture.coroutine

import app.ads.AppOpenAdManager
import billing.PremiumStatus
import com.galberia.tech.edgifygesturecontrol.MainActivity

private suspend fun permissionActivity(activity: MainActivity) {
            // Premium users get no ad. There is no cooldown here, and the callbacks leave the flag
            // untouched.
            if (PremiumStatus.check().getOrNull() == true) {
                return
            }

            AppOpenAdManager.showAdIfAvailable(
                activity = activity,
                onShow = {},
                onDismiss = { }
            )
        }

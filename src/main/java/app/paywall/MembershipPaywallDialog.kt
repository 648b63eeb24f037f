/*
 * Shows the dialog offered for a locked premium feature. Upgrade closes the dialog and pushes the
 * paywall, and Cancel only closes it. Try runs a rewarded ad through the helper. When the reward
 * is earned, it unlocks the feature and closes the dialog; otherwise it may show the ad error as a
 * toast.
 */
package app.paywall

import android.app.Activity
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.ads.rememberRewardedAdHelper
import app.gesture.coroutine.openPaywall
import app.gesture.coroutine.unlockFeature
import app.settings.gesture.DialogButtonContent
import com.galberia.tech.edgifygesturecontrol.MainApplication

/**
 * Offers a locked [feature]: "Try 24h" shows a rewarded ad, whose reward unlocks it for 24 hours;
 * "Upgrade" opens the paywall.
 */
@Composable
fun MembershipPaywallDialog(feature: PremiumFeature, onDismiss: () -> Unit) {
    // Needed both as the Activity the ad is shown from and for the toast; a context that isn't an
    // Activity makes Try do nothing.
    val context = LocalContext.current
    val adHelper = rememberRewardedAdHelper(context)
    // onDismiss also runs when the user taps outside the dialog or presses Back.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Filled.Star, contentDescription = null) },
        title = { Text(feature.displayName) },
        text = { Text("Watch an ad to use this premium feature for 24 hours, or upgrade for unlimited access.") },
        confirmButton = {
            Button(onClick = {
                onDismiss()
                MainApplication.services.openPaywall()
            }) { DialogButtonContent.UPGRADE(this, currentComposer, 0) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { DialogButtonContent.CANCEL(this, currentComposer, 0) }
            TextButton(onClick = {
                val activity = context as? Activity
                if (activity == null) return@TextButton
                adHelper.show(activity) { earned, error ->
                    if (earned) {
                        // No reward and no error leave the dialog open and show nothing.
                        MainApplication.services.unlockFeature(feature)
                        onDismiss()
                    } else if (error != null) {
                        // The error value becomes the toast text, shown for a short time.
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                    }
                }
            }) { DialogButtonContent.TRY_TRIAL(this, currentComposer, 0) }
        },
    )
}

/*
 * Answers the screens' permission questions by querying platform services on each call, and opens
 * the system settings page for each permission. Every page opens through one helper that adds
 * FLAG_ACTIVITY_NEW_TASK, so any Context works; for per-app pages it also adds this app's
 * "package:" URI. The composition local hands this same object to composables.
 */
package app.environment

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The platform as the screens ask it: whether each permission the app uses is granted, and the
 * system settings page that grants it.
 */
object AppEnvironment {
    fun canDrawOverlays(context: Context) = Settings.canDrawOverlays(context)

    fun canWriteSettings(context: Context) = Settings.System.canWrite(context)

    fun ignoresBatteryOptimizations(context: Context) =
        context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)

    /**
     * True when any enabled accessibility service, of any feedback type, belongs to this package.
     */
    fun accessibilityEnabled(context: Context) =
        context.getSystemService(AccessibilityManager::class.java)
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            .any { it.resolveInfo.serviceInfo.packageName == context.packageName }

    /** The page of the first of the two mandatory permissions (overlay, write settings) still missing. */
    fun openPermissionSettings(context: Context) =
        if (!canDrawOverlays(context)) openOverlaySettings(context) else openWriteSettings(context)

    fun openOverlaySettings(context: Context) = open(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, true)

    fun openWriteSettings(context: Context) = open(context, Settings.ACTION_MANAGE_WRITE_SETTINGS, true)

    /** The app's details page, where Android 13+ allows restricted settings. */
    fun openAppDetails(context: Context) = open(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, true)

    fun openBatterySettings(context: Context) = open(context, Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, true)

    fun openAccessibilitySettings(context: Context) = open(context, Settings.ACTION_ACCESSIBILITY_SETTINGS, false)

    /**
     * forPackage selects the per-app form: the overlay, write-settings, app-details and battery
     * pages take this app's "package:" URI, while the accessibility list takes none.
     */
    private fun open(context: Context, action: String, forPackage: Boolean) {
        val intent = Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (forPackage) intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }
}

/**
 * This is a static local: reads of it are not tracked, so providing a different value recomposes
 * everything under the provider.
 */
val LocalAppEnvironment = staticCompositionLocalOf { AppEnvironment }

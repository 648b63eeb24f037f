/*
 * Makes a window draw edge to edge: content sits under transparent bars, and the bar icon shading
 * is chosen from the dark flags.
 */
package app.overlay

import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

/**
 * Open so that the API-level subclasses can replace either hook.
 */
open class EdgeToEdgeBase {
    /**
     * Does nothing here; EdgeToEdgeApi28 overrides it.
     */
    open fun adjustLayoutInDisplayCutoutMode(window: Window) {}

    open fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusDark: Boolean,
        navDark: Boolean
    ) {
        // Content now draws behind the bars, so it has to apply the system insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.TRANSPARENT)

        val controller = WindowInsetsControllerCompat(window, view)
        // Gets the inverse of the dark flags, so dark styles give false.
        controller.isAppearanceLightStatusBars = !statusDark
        // navDark false gives true here, which means dark navigation icons for a light background.
        controller.isAppearanceLightNavigationBars = !navDark
    }
}

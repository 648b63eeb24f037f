/*
 * Edge-to-edge setup that also uses the API 29 contrast switches and inherits Api28's cutout mode.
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
 * setUp differs from EdgeToEdgeBase.setUp only by turning off the bars' enforced contrast.
 */
open class EdgeToEdgeApi29 : EdgeToEdgeApi28() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusDark: Boolean,
        navDark: Boolean
    ) {
        // Decor stops fitting system windows first, so content is laid out under the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.TRANSPARENT)

        // Runs after both bar colors are set to transparent.
        window.setStatusBarContrastEnforced(false)
        // With enforcement on, the system may add a scrim behind transparent bars; with it off,
        // the bars stay see-through.
        window.setNavigationBarContrastEnforced(false)

        val controller = WindowInsetsControllerCompat(window, view)
        // statusDark true gives false here, which means light icons over dark content.
        controller.isAppearanceLightStatusBars = !statusDark
        controller.isAppearanceLightNavigationBars = !navDark
    }
}

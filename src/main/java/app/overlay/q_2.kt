package app.overlay

import androidx.activity.SystemBarStyle as C_2
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

/**
 * b differs from o_2.b only by turning off the bars' enforced contrast.
 */
open class q_2 : p_2() {
    override fun b(
        statusBarStyle: C_2,
        navigationBarStyle: C_2,
        window: Window,
        view: View,
        statusDark: Boolean,
        navDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.TRANSPARENT)

        // Runs after both bar colors are set to transparent.
        window.setStatusBarContrastEnforced(false)
        window.setNavigationBarContrastEnforced(false)

        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = !statusDark
        controller.isAppearanceLightNavigationBars = !navDark
    }
}

package app.overlay

import androidx.activity.SystemBarStyle as C_2
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

open class o_2 {
    /**
     * Does nothing here; p_2 overrides it.
     */
    open fun a(window: Window) {}

    open fun b(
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

        val controller = WindowInsetsControllerCompat(window, view)
        // Gets the inverse of the dark flags, so dark styles give false.
        controller.isAppearanceLightStatusBars = !statusDark
        controller.isAppearanceLightNavigationBars = !navDark
    }
}

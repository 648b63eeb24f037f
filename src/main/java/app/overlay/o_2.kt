package app.overlay

import F1.c0_2
import F1.e0_2
import F1.f0_2
import Q7.H_2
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
        H_2.X(window, false)
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.TRANSPARENT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            F1.s_2(view).y = view
        }

        // API 35 and up, 30 to 34, and below 30 each use their own controller.
        val controller: a.a_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            f0_2(window)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            e0_2(window)
        } else {
            c0_2(window)
        }
        // Gets the inverse of the dark flags, so dark styles give false.
        controller.F(!statusDark)
        controller.E(!navDark)
    }
}

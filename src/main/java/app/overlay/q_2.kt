package app.overlay

import F1.c0_2
import F1.e0_2
import F1.f0_2
import Q7.H_2
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import com.google.android.gms.internal.ads.SF

/**
 * b differs from o_2.b only by the SF.m and SF.v calls.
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
        H_2.X(window, false)
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.TRANSPARENT)

        // Runs after both bar colors are set to transparent.
        SF.m(window)
        SF.v(window)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            F1.s_2(view).y = view
        }

        val controller: a.a_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            f0_2(window)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            e0_2(window)
        } else {
            c0_2(window)
        }
        controller.F(!statusDark)
        controller.E(!navDark)
    }
}

package app.overlay

import android.view.Window

open class p_2 : o_2() {
    /**
     * Replaces the empty base a.
     */
    override fun a(window: Window) {
        D1.a_2.u(window.getAttributes())
    }
}

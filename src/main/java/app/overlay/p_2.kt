package app.overlay

import android.view.Window
import android.view.WindowManager

open class p_2 : o_2() {
    /**
     * Replaces the empty base a.
     */
    override fun a(window: Window) {
        window.getAttributes().layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

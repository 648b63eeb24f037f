/*
 * Adds cutout handling to the base edge-to-edge setup.
 */
package app.overlay

import android.view.Window
import android.view.WindowManager

open class EdgeToEdgeApi28 : EdgeToEdgeBase() {
    /**
     * Replaces the empty base adjustLayoutInDisplayCutoutMode.
     */
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        // Lets content extend into cutouts on the short screen edges.
        window.getAttributes().layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

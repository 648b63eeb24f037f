/*
 * Records each added view together with the window manager that shows it. dismissAll works on a
 * copied list because remove changes the map.
 */
package overlay

import android.view.View
import android.view.WindowManager
import com.galberia.tech.edgifygesturecontrol.MainService

/** Keeps the windows the service has on screen, so that they can all be taken away when it stops. */
class OverlayDismissHandler(private val service: MainService) {
    private val windows = mutableMapOf<View, WindowManager>()

    fun add(wm: WindowManager, view: View, params: WindowManager.LayoutParams) {
        wm.addView(view, params)
        windows[view] = wm
    }

    fun remove(wm: WindowManager, view: View) {
        windows.remove(view)
        // removeView throws for a view that is not attached, so the parent is checked first.
        if (view.parent != null) wm.removeView(view)
    }

    /** Removes every window still shown (the service is stopping). */
    fun dismissAll() = windows.toList().forEach { (view, wm) -> remove(wm, view) }
}

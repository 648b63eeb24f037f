/*
 * Starts the edge windows through overlayStartCoroutine and owns one full-screen dimmer view. dim
 * adds the dimmer through the dismiss handler when the level turns positive, changes its alpha
 * while it is shown, and removes it at zero or below. dimLevel reads the level back as alpha/0.9,
 * which lets EdgeGestureHandler start a slide from the current dimness.
 */
package overlay

import android.graphics.Color
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import app.gesture.coroutine.overlayStartCoroutine
import com.galberia.tech.edgifygesturecontrol.MainService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

/** Lays the edge windows out for one screen size, and holds the dimmer below the lowest brightness. */
class OverlayWindowManager(private val service: MainService) {
    private var dimmer: View? = null

    /**
     * Starts the edge windows under [job] for a usable screen of [width] × [height] pixels at
     * [densityDpi]; the windows go when the job ends. [rotation] is the display's rotation the
     * size belongs to.
     */
    suspend fun start(job: CompletableJob, wm: WindowManager, rotation: Int, width: Int, height: Int, densityDpi: Int) {
        // The size goes in as mutable boxes that are shared with the start coroutine.
        val widthRef = Ref.IntRef().apply { element = width }
        val heightRef = Ref.IntRef().apply { element = height }
        // The windows' views are made on the main thread.
        overlayStartCoroutine(service.controller.scope + Dispatchers.Main, service, job, wm, maxOf(width, height), widthRef, heightRef, densityDpi)
    }

    /** Darkens the whole screen by [level] (0 = off, 1 = black); touches pass through. */
    fun dim(level: Float) {
        val wm = service.getSystemService(WindowManager::class.java)
        // The view is made once and reused, so later calls change the same window.
        val view = dimmer ?: View(service).apply { setBackgroundColor(Color.BLACK) }
        // Alpha is capped at 0.9, so level 1 still leaves the screen faintly visible; level 0.5
        // gives 0.45.
        view.alpha = level.coerceIn(0f, 1f) * 0.9f
        if (level <= 0f) {
            if (view.parent != null) service.controller.dismissHandler.remove(wm, view)
        } else if (view.parent == null) {
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT,
            )
            service.controller.dismissHandler.add(wm, view, params)
        }
        dimmer = view
    }

    /** How far [dim] darkens the screen now (0 when off). */
    val dimLevel: Float get() = dimmer?.takeIf { it.parent != null }?.let { it.alpha / 0.9f } ?: 0f
}

package app.gesture.coroutine

import android.view.WindowManager
import app.gesture.settings.EdgeSide
import app.overlay.OverlayPlacer
import com.galberia.tech.edgifygesturecontrol.MainService
import g9.I_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.plus
import y9.c_2

@Suppress("DEPRECATION")
fun overlayWindowLauncher(
    this_coroutineScope: CoroutineScope,
    mainService: MainService,
    windowManager: WindowManager,
    screenSize: Int,
    x: Ref.IntRef,
    y: Ref.IntRef,
    edgeSize: Int
) {
    // Every edge side gets one config flow. Each placer whose slot is that edge then gets its own
    // overlay window.
    EdgeSide.entries.forEach { edge: EdgeSide ->
        val edgeConfigFlow =
            I_2.f(
                MappedFlow(
                    ConfigFlow(mainService.gestureState.settings().store().source, edge.key, c_2.d, 0),
                    0,
                    edge
                )
            )
        OverlayPlacer.entries.filter { it.slot == edge }
            .forEach { position: OverlayPlacer ->
                val gestureState = mainService.gestureState
                val posConfigFlow =
                    I_2.f(
                        MappedFlow(
                            ConfigFlow(gestureState.settings().store().source, position.receiver, c_2.d, 1),
                            1,
                            position
                        )
                    )
                // Read once at launch, so later changes to the refs don't move this window. Every
                // emission reuses these values.
                val x = x.element
                val y = y.element
                val compose = r.a_2(gestureState.context())
                    .apply {
                        setRadius(25.0f)
                        setElevation(1.0f)
                    }
                // Touches outside the view pass through to other windows, and the overlay never
                // takes key focus from the foreground app.
                val params = WindowManager.LayoutParams().apply {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                }

                // The edge and position values are ignored. Any change to either only re-applies
                // the same params.
                MappedFlow(
                    ConfigFlow(
                        edgeConfigFlow,
                        posConfigFlow,
                        { edgeConfig: Any?, posConfig: Any? -> edgeConfig to posConfig },
                        6
                    )
                ) { _: Pair<Any?, Any?> ->
                    params.x = x
                    params.y = y
                    // The first emission adds the view and later ones update it. Adding a view
                    // that is already attached would throw.
                    if (compose.isAttachedToWindow) {
                        windowManager.updateViewLayout(compose, params)
                    } else {
                        windowManager.addView(compose, params)
                    }
                }
                    .launchIn(this_coroutineScope + Dispatchers.Main)
                    .invokeOnCompletion {
                        // Guarded because removing a view that was never added throws. This
                        // happens if the job ends before the first emission.
                        if (compose.isAttachedToWindow) {
                            windowManager.removeView(compose)
                        }
                    }
            }
    }
}

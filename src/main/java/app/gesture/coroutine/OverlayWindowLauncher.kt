/*
 * Puts one touch-sensitive CardView overlay window on screen for each edge position and keeps it
 * in step with the settings. For every side it builds a deduplicated flow of the side's settings.
 * For each position on that side it also builds a flow of that position's settings. The two are
 * combined, and every emission recomputes whether the card is shown, its size, place and colour,
 * and hands the current cell and segment length to the card's EdgeGestureHandler. Collection runs
 * on the main dispatcher in the given scope, and when it ends any card still attached is removed.
 */
package app.gesture.coroutine

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import androidx.cardview.widget.CardView
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgeSideData
import app.gesture.settings.OrientationFilter
import app.gesture.settings.EdgeSide
import app.gesture.settings.EdgePos
import com.galberia.tech.edgifygesturecontrol.MainService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.plus
import kotlinx.serialization.json.Json
import overlay.EdgeGestureHandler

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun overlayWindowLauncher(
    scope: CoroutineScope,
    mainService: MainService,
    windowManager: WindowManager,
    screenSize: Int,
    x: Ref.IntRef,
    y: Ref.IntRef,
    densityDpi: Int
) {
    // The side flow is built once per side and collected separately by each of that side's
    // positions.
    EdgeSide.entries.forEach { edge: EdgeSide ->
        val edgeConfigFlow =
            (
                MappedFlow(
                    ConfigFlow(mainService.controller.services.state, edge.key, Json, 0),
                    0,
                    edge
                )
            ).distinctUntilChanged()
        EdgePos.entries.filter { it.side == edge }
            .forEach { position: EdgePos ->
                val controller = mainService.controller
                val posConfigFlow =
                    (
                        MappedFlow(
                            ConfigFlow(controller.services.state, position.key, Json, 1),
                            1,
                            position
                        )
                    ).distinctUntilChanged()
                // Snapshots of the usable width and height taken when the launcher runs; later
                // changes to the Refs don't reach these windows until the launcher runs again.
                val x = x.element
                val y = y.element
                val card = CardView(controller.service)
                    .apply {
                        setRadius(25.0f)
                        setElevation(1.0f)
                    }
                // One handler per card; its cell and edgeLength are overwritten on each emission
                // below, so touches read the latest settings.
                val handler = EdgeGestureHandler(mainService, edge)
                card.setOnTouchListener(handler)
                // One params object per card, mutated on each emission and passed again to
                // updateViewLayout or add; FLAG_NOT_TOUCH_MODAL lets touches outside the card
                // reach windows behind it.
                val params = WindowManager.LayoutParams().apply {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    format = PixelFormat.TRANSLUCENT
                }

                // The side's segment count, the position's switch and its orientation filter
                // decide whether the window is shown; the usable size (x wide, y high) and the
                // position's thickness and colour decide where and how.
                MappedFlow(
                    ConfigFlow(
                        edgeConfigFlow,
                        posConfigFlow,
                        PairZipLambda(3, 1, null),
                        6
                    )
                ) { pair: Any? ->
                    val (sideData, cell) = pair as Pair<EdgeSideData, EdgeCell>
                    val n = sideData.nSegments
                    // index picks the first, middle or last segment; with n = 2 indexes 0 and 2
                    // are shown and 1 is hidden because 2 is even, with n = 1 only index 1 is
                    // shown.
                    val index = position.ordinal % 3
                    // screenSize is the longer side of the usable screen.
                    val portrait = y == screenSize
                    val shown = cell.enabled && (if (index == 1) n % 2 == 1 else n >= 2) &&
                        (!handler.available(app.premium.PremiumFeature.FEEDBACK_BEHAVIOR) || when (cell.orientation) {
                            OrientationFilter.All -> true
                            OrientationFilter.PortraitOnly -> portrait
                            OrientationFilter.LandscapeOnly -> !portrait
                        })
                    // Segment k of n counts from the left or top; the bottom and left sides list
                    // their positions from the other end.
                    var k = if (index == 0) 0 else if (index == 2) n - 1 else n / 2
                    // Example with n = 3 on the bottom side: index 0 first gets k = 0, then 3 - 1
                    // - 0 = 2, so it takes the rightmost segment.
                    if (edge == EdgeSide.Bottom || edge == EdgeSide.Left) k = n - 1 - k
                    val vertical = edge == EdgeSide.Left || edge == EdgeSide.Right
                    // Example: x = 1080 with n = 3 gives length 360; integer division drops any
                    // remainder, so the last segment may stop short of the far end.
                    val length = (if (vertical) y else x) / n
                    // The height setting is the thickness in dp; densityDpi turns it into pixels.
                    val thickness = maxOf(1, cell.height * densityDpi / 160)
                    // Each gravity anchors to the left or top end of its side, so params.x and
                    // params.y below are offsets along the edge from that end.
                    params.gravity = when (edge) {
                        EdgeSide.Bottom -> Gravity.BOTTOM or Gravity.LEFT
                        EdgeSide.Top -> Gravity.TOP or Gravity.LEFT
                        EdgeSide.Left -> Gravity.LEFT or Gravity.TOP
                        EdgeSide.Right -> Gravity.RIGHT or Gravity.TOP
                    }
                    params.width = if (vertical) thickness else length
                    params.height = if (vertical) length else thickness
                    params.x = if (vertical) 0 else k * length
                    params.y = if (vertical) k * length else 0
                    card.setCardBackgroundColor(cell.color)
                    handler.cell = cell
                    handler.edgeLength = length.toFloat()
                    if (!shown) {
                        controller.dismissHandler.remove(windowManager, card)
                    } else if (card.parent != null) {
                        windowManager.updateViewLayout(card, params)
                    } else {
                        controller.dismissHandler.add(windowManager, card, params)
                    }
                }
                    .launchIn(scope + Dispatchers.Main)
                    .invokeOnCompletion {
                        // Runs when the collection ends, including on cancellation; the parent
                        // check skips cards that were never added or were already removed.
                        if (card.parent != null) {
                            controller.dismissHandler.remove(windowManager, card)
                        }
                    }
            }
    }
}

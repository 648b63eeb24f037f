/*
 * Draws the edges editor. One settings flow per edge side is collected into a list indexed by side
 * ordinal. That list feeds each position's card and each side's badge inside a phone-shaped frame.
 * The extensions give the editor its own names for fields of the edge model.
 */
package app.ui.skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.frame.RouteTopBar
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.sideData
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgePos
import app.gesture.settings.EdgeSide
import app.gesture.settings.EdgeSideData
import app.strings.LocaleRegistry

// The edge model under the names the edges editor reads.
val EdgeSideData.count: Int get() = nSegments
val EdgePos.orientation: EdgeSide get() = side
val EdgeCell.isActive: Boolean get() = enabled

/** The phone frame with each side's zones as its stored segment count says, and the sides' count badges. */
@Composable
fun Board(health: AppServices) {
    // Remembered per services object so the flows are not rebuilt on every recomposition. The list
    // is in EdgeSide.entries order.
    val flows = remember(health) { EdgeSide.entries.map { side -> health.sideData(side) } }
    val sides = flows.mapIndexed { i, flow -> flow.collectAsState(EdgeSideData(EdgeSide.entries[i])).value }
    // An aspect ratio of 0.55 makes the frame taller than wide: 360dp wide gives about 655dp tall,
    // with the 24dp padding taken inside that box.
    Box(Modifier.fillMaxWidth().aspectRatio(0.55f).padding(24.dp)) {
        CardSkeleton(Modifier.fillMaxSize())
        // Indexing by pos.side.ordinal works because sides follows entries order. Each card is
        // tagged with its position's name.
        for (pos in EdgePos.entries) StatusCard(health, pos, sides[pos.side.ordinal], Modifier.testTag(pos.name))
        for (side in sides) Badge(health, side)
    }
}

/** The edges editor's title, with Back. */
@Composable
fun TopBar(health: AppServices) = RouteTopBar(LocaleRegistry.current().strings.stmt.chooseEdgeTitle, health)

package app.gesture.settings

import kotlinx.serialization.Serializable

/**
 * Segment count for one edge [side]; [nSegments] defaults to 2 or 3 depending on the side.
 */
@Serializable
data class EdgeSideData(
  val side: EdgeSide,
  val nSegments: Int = when (side) {
    /**
     * Without encodeDefaults, defaults aren't stored, so changing these changes decoded saved
     * data.
     */
    EdgeSide.Bottom, EdgeSide.Left -> 2
    EdgeSide.Top, EdgeSide.Right -> 3
  },
)

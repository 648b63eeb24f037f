/*
 * Names the gesture positions, corners and orientation filters as serializable enums. Stored
 * settings depend on the entry names and the serial names given here.
 */
package app.gesture.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The twelve places a gesture strip can sit: three per [side], going round the screen from the
 * bottom right corner (ordinal / 3 is the side's ordinal).
 */
@Serializable
@SerialName("com.galberia.tech.edgifygesturecontrol.data.settings.EdgePos")
enum class EdgePos(val side: EdgeSide) {
  /**
   * Entries are serialized by name, and key uses the name too. LeftCenter, for example, is stored
   * under "pos.LeftCenter", so renaming an entry orphans its stored settings.
   */
  BottomRight(EdgeSide.Bottom), BottomCenter(EdgeSide.Bottom), BottomLeft(EdgeSide.Bottom),
  LeftBottom(EdgeSide.Left), LeftCenter(EdgeSide.Left), LeftTop(EdgeSide.Left),
  TopLeft(EdgeSide.Top), TopCenter(EdgeSide.Top), TopRight(EdgeSide.Top),
  RightTop(EdgeSide.Right), RightCenter(EdgeSide.Right), RightBottom(EdgeSide.Right);

  /** Settings key of this position's [EdgeCell]. */
  val key: String get() = "pos.$name"
}

/** The four screen corners, in the order the positions pass them. */
@Serializable
@SerialName("com.galberia.tech.edgifygesturecontrol.data.settings.EdgeCorner")
enum class EdgeCorner { BottomLeft, TopLeft, TopRight, BottomRight }

/** In which screen orientations a position's strip is shown. */
@Serializable
@SerialName("com.galberia.tech.edgifygesturecontrol.data.settings.OrientationFilter")
enum class OrientationFilter {
  /**
   * Stored as these lower-case names, so the Kotlin names can change but these strings can't.
   */
  @SerialName("all") All,
  @SerialName("portrait_only") PortraitOnly,
  @SerialName("landscape_only") LandscapeOnly,
}

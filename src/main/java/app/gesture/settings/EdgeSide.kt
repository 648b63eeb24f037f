/*
 * Names the four screen edges and derives each side's settings key, like "side.Left", from its
 * enum name.
 */
package app.gesture.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name stays the same in serialized data whatever package or name this enum has.
 */
@Serializable
@SerialName("com.galberia.tech.edgifygesturecontrol.data.settings.EdgeSide")
enum class EdgeSide { Bottom, Left, Top, Right;

  /** Settings key of this side's [EdgeSideData]. */
  val key: String get() = "side.$name"
}

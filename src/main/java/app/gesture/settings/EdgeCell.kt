package app.gesture.settings

import kotlinx.serialization.Serializable

/**
 * The settings of one [position], stored under its key. A position without stored settings is
 * off.
 */
@Serializable
data class EdgeCell(
  val position: EdgePos,
  val enabled: Boolean = false,
  val color: Int = 0xFF2196F3.toInt(),
  val speed: Int = 50,
  val height: Int = 50,
  val slideAction: SlideAction = NoneAction,
  val longClickAction: ClickAction = NothingAction,
  val doubleClickAction: ClickAction = NothingAction,
  val swipeUpAction: ClickAction = NothingAction,
  val swipeDownAction: ClickAction = NothingAction,
  val swipeLeftAction: ClickAction = NothingAction,
  val swipeRightAction: ClickAction = NothingAction,
  val vibrationStrength: Int = 0,
  val seekSteps: Boolean = false,
  val acceleration: Boolean = false,
  val toastEnabled: Boolean = false,
  val systemPanelEnabled: Boolean = false,
  val orientation: OrientationFilter = OrientationFilter.All,
) {
  /** The presets' form (EdgeDefaults): a position, on or off, and its slide action. */
  constructor(pos: EdgePos, on: Boolean, action: SlideAction) : this(pos, on, slideAction = action)
}

/*
 * Defines the action choices stored in each position's settings. Every object is written under its
 * SerialName, so those strings, not the Kotlin names, must stay stable.
 */
package app.gesture.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What sliding along a position does. */
@Serializable
sealed interface SlideAction

/**
 * EdgeCell's default slide action. It shares "nothing" with NothingAction, which works because the
 * two sealed hierarchies are decoded separately.
 */
@Serializable @SerialName("nothing") data object NoneAction : SlideAction
@Serializable @SerialName("brightness") data object BrightnessAction : SlideAction
@Serializable @SerialName("brightness_dimmer") data object BrightnessDimmerAction : SlideAction
@Serializable @SerialName("alarm") data object AlarmAction : SlideAction
@Serializable @SerialName("music") data object MusicAction : SlideAction
@Serializable @SerialName("ring") data object RingAction : SlideAction
@Serializable @SerialName("system") data object SystemAction : SlideAction

/** What a long click, a double click or a swipe on a position does. */
@Serializable
sealed interface ClickAction

/**
 * The default for every click and swipe field of EdgeCell.
 */
@Serializable @SerialName("nothing") data object NothingAction : ClickAction
@Serializable @SerialName("expand_status_bar") data object ExpandStatusBar : ClickAction

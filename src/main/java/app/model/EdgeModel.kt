/*
 * Only aliases: each name is the same class as its app.gesture.settings target, with the same
 * serialized form.
 */
package app.model

import app.gesture.settings.AlarmAction
import app.gesture.settings.BrightnessAction
import app.gesture.settings.BrightnessDimmerAction
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgePos
import app.gesture.settings.MusicAction
import app.gesture.settings.NoneAction
import app.gesture.settings.NothingAction
import app.gesture.settings.OrientationFilter
import app.gesture.settings.RingAction
import app.gesture.settings.SystemAction

/** The edge model (app.gesture.settings) under the names the per-edge settings screen uses. */
typealias EdgePosition = EdgePos
/**
 * EdgeData and GestureModel are both EdgeCell, so either works wherever the other is expected.
 */
typealias EdgeData = EdgeCell
typealias GestureModel = EdgeCell
/**
 * Qualified because the alias shares its target's simple name; SlideAction, ClickAction and
 * ExpandStatusBar all need this.
 */
typealias SlideAction = app.gesture.settings.SlideAction
typealias NoSlideAction = NoneAction
typealias BrightnessSlide = BrightnessAction
typealias BrightnessDimmerSlide = BrightnessDimmerAction
typealias AlarmVolumeSlide = AlarmAction
typealias MusicVolumeSlide = MusicAction
typealias RingVolumeSlide = RingAction
typealias SystemVolumeSlide = SystemAction
typealias ClickAction = app.gesture.settings.ClickAction
/**
 * NoAction is NothingAction, stored as "nothing".
 */
typealias NoAction = NothingAction
typealias ExpandStatusBar = app.gesture.settings.ExpandStatusBar
typealias OrientationMode = OrientationFilter

/*
 * These names are aliases only: each is the very same type as its target, so values pass between
 * either naming without conversion.
 */
package settings

/** The edge model under the names the settings flows and handlers use. */
typealias GesturePosition = app.gesture.settings.EdgePos
typealias GestureType = app.gesture.settings.EdgeSide
typealias GestureTypeSettings = app.gesture.settings.EdgeSideData
typealias PositionSettings = app.gesture.settings.EdgeCell

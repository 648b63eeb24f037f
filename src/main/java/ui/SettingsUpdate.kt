package ui

import app.gesture.settings.EdgeCell

/** A position's settings with the Int value a callback of MultiActionHandler kind 4 receives. */
data class SettingsUpdate(val settings: EdgeCell, val value: Int)

package model

/** The edge model under the names the edge chooser uses (a zone per position, a badge per side). */
typealias CardStyle = app.gesture.settings.EdgePos
typealias Accent = app.gesture.settings.EdgeSideData
typealias ZoneState = app.gesture.settings.EdgeCell

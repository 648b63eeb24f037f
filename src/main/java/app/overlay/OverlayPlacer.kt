package app.overlay

/** The edge positions under the name the overlay windows and the edge page use. */
typealias OverlayPlacer = app.gesture.settings.EdgePos

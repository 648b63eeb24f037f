package app.main

/** The per-edge page under the name the per-edge settings screen uses. */
typealias EdgeSettingsRoute = app.gesture.coroutine.EdgeEditPage

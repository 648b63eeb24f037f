package app.main

/** The per-edge page and the app's services under the names the per-edge settings screen uses. */
typealias EdgeSettingsRoute = app.gesture.coroutine.EdgeEditPage
typealias EdgeViewModel = app.gesture.coroutine.AppServices

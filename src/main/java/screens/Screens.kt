package screens

/** The services and routes under the names the edges editor uses. */
typealias HealthSummary = app.gesture.coroutine.AppServices
typealias Route = app.gesture.coroutine.Screen

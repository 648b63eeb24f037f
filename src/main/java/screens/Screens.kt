package screens

/** The routes under the name the edges editor uses. */
typealias Route = app.gesture.coroutine.Screen

package app.gesture.settings

/** The edge model under the names the compiled settings lambdas use. */
typealias GestureConfig = EdgePos
typealias ActionState = EdgePos
typealias GestureSettings = EdgeCell
typealias SwipeAction = ClickAction
typealias EdgeConfig = EdgeCell
typealias EdgeStyle = SlideAction
typealias EdgeBehavior = OrientationFilter

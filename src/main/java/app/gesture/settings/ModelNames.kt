package app.gesture.settings

/** The click actions under the name the compiled settings lambdas use. */
typealias SwipeAction = ClickAction

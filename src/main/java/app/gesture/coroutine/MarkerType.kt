package app.gesture.coroutine

/** The values FlowMapper kind 3 lets through. */
interface MarkerType

package app.gesture.coroutine

import events.EventHub
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Casts the hub's events flow to MutableSharedFlow so AppSignal can be emitted.
 */
private suspend fun initApp() {
    (EventHub.instance().events() as MutableSharedFlow<Any>).emit(AppSignal)
}

/** The app's start signal. */
object AppSignal

/** On start and on every resume: the premium status is checked, then the start signal goes out. */
suspend fun AppServices.Companion.checkAndDispatch() {
    refreshPremiumStatus()
    initApp()
}

/*
 * Wraps one process-wide shared flow and exposes it only as a read-only SharedFlow.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The app's one event stream; the start signal goes out on it. */
class EventHub private constructor() {
    /**
     * There is no replay, so a subscriber gets only the events sent after it starts collecting.
     */
    private val events = MutableSharedFlow<Any>()

    fun events(): SharedFlow<Any> = events

    companion object {
        private val hub = EventHub()

        @JvmStatic
        fun instance(): EventHub = hub
    }
}

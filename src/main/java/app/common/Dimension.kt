/*
 * Returns the value a SyncContinuation was resumed with; any other continuation yields null, and
 * the block argument is ignored.
 */
package app.common

import app.gesture.coroutine.SettingsSectionBlock
import app.gesture.coroutine.SyncContinuation
import kotlin.coroutines.Continuation

/**
 * Holder of the suspend function whose state machine is [SyncContinuation]: on resumption it
 * completes with the value the continuation was resumed with.
 */
object Dimension {
    @JvmStatic
    fun collect(block: SettingsSectionBlock?, continuation: Continuation<*>): Any? =
        (continuation as? SyncContinuation)?.result
}

/*
 * Mirrors the owner's lifecycle state into Compose state; kind is only stored.
 */
package observers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

/** Keeps [state] at the lifecycle state each event leads to ([kind] 1: currentStateAsState). */
class StateObserver(val kind: Int, private val state: MutableState<Any?>) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // targetState is the state after the event: ON_STOP gives CREATED.
    state.value = event.targetState
  }
}

/*
 * Relays every value downstream, nulls included; emit never reads kind.
 */
package forwarding

import kotlinx.coroutines.flow.FlowCollector

/** Passes each value on to [next] unchanged; [kind] names the flow it forwards from. */
class ForwardingCollector(private val next: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) = next.emit(value)
}

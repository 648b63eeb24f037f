package app.gesture.coroutine

import forwarding.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

// Flow whose collection depends on [kind]: forward a shared flow, run a flow builder block, or forward a state flow.
class FlowCollectWrapper private constructor(
    private val kind: Int,
    private val source: Any,
) : Flow<Any?> {

  /**
   * Kind 0 forwards a shared flow. Any kind other than 0 or 1 casts the source to StateFlow when
   * collected, so pass one then.
   */
  constructor(source: SharedFlow<Any?>, kind: Int) : this(kind, source)

  /**
   * Block instances always use kind 1, and each collect runs the block in a new flow builder.
   */
  constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(1, block)

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> (source as Flow<Any?>).collect(ForwardingCollector(collector, 3))
      1 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
      else -> (source as StateFlow<Any?>).collect(ForwardingCollector(collector, 5))
    }
  }
}

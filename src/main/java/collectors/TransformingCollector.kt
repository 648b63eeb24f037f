/*
 * Checks or fills in each value before handing it to the downstream collector. The kind is fixed
 * at construction and picks the branch on every emit, and extra is cast to whatever that branch
 * needs.
 */
package collectors

import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgePos
import app.gesture.settings.EdgeSide
import app.gesture.settings.EdgeSideData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value on to [next]. Kind 4 first runs the action [extra] on it; kinds 5 and 6 put
 * the default settings of the side or position [extra] in place of a null; other kinds put
 * [extra] itself in place of a null.
 */
class TransformingCollector(
  private val next: FlowCollector<Any?>,
  private val kind: Int,
  private val extra: Any?,
) : FlowCollector<Any?> {
  constructor(next: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(next, 4, action)

  /** The compiled form's entry point (OverlayCollectContinuation and WindowCollectContinuation resume through it). */
  suspend fun invoke(value: Any?) = emit(value)

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (kind) {
      4 -> {
        (extra as suspend (Any?) -> Unit)(value)
        // The action finishes before next receives the value, and the action may suspend; if the
        // action throws, the value never goes on.
        next.emit(value)
      }
      // Only a null is replaced: a null with extra EdgeSide.Left goes on as
      // EdgeSideData(EdgeSide.Left). Here extra must be an EdgeSide, or the cast throws.
      5 -> next.emit(value ?: EdgeSideData(extra as EdgeSide))
      6 -> next.emit(value ?: EdgeCell(extra as EdgePos))
      else -> next.emit(value ?: extra)
    }
  }
}

/*
 * Implements several flow operators in one class, where kind picks how source is collected and how
 * extra is applied. Some kinds wrap the downstream collector in a TransformingCollector keyed by a
 * gesture type, a position or a string. Others apply onStart, dropWhile or runningReduce. The
 * two-argument constructor fixes kind 4, pairing a flow with a suspend callback.
 */
package app.gesture.coroutine

import collectors.TransformingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import settings.GesturePosition
import settings.GestureType

// Flow operators sharing one class; [kind] selects how [source] is collected.
class FlowTransformWrapper(
  private val source: Any?,
  private val kind: Int,
  private val extra: Any?,
) : Flow<Any?> {

  constructor(
    source: Flow<Any?>,
    producer: suspend (Any?) -> Unit,
  ) : this(source, 4, producer)

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> {
        (source as SettingsStateFlow).collect(
          TransformingCollector(collector, 5, extra as GestureType),
        )
      }
      1 -> {
        (source as SettingsStateFlow).collect(
          TransformingCollector(collector, 6, extra as GesturePosition),
        )
      }
      // Here the roles swap: extra is the state flow being collected, and source is the block that
      // runs before its first value.
      2 -> {
        (extra as StateFlow<Any?>)
          .onStart(source as suspend FlowCollector<Any?>.() -> Unit)
          .collect(collector)
      }
      3 -> {
        (source as Flow<Any?>).dropWhile(extra as suspend (Any?) -> Boolean).collect(collector)
      }
      4 -> {
        (source as Flow<Any?>).collect(
          TransformingCollector(
            collector,
            extra as suspend (Any?) -> Unit,
          ),
        )
      }
      // runningReduce emits the first value unchanged, then the comparator's result for each
      // previous result and new value.
      5 -> {
        (source as SharedFlow<Any?>).runningReduce(extra as ValueComparator).collect(collector)
      }
      else -> {
        (source as PreferenceFlow).collect(
          TransformingCollector(collector, 10, extra as String),
        )
      }
    }
  }
}

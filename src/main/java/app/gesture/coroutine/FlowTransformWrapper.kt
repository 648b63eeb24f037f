package app.gesture.coroutine

import collectors.TransformingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import settings.GesturePosition
import settings.GestureType

// Flow operators sharing one class; [kind] selects how [source] is collected.
class FlowTransformWrapper(
  private val source: Any?,
  private val kind: Int,
  private val extra: Any?,
) : Flow<Any?> {

  /**
   * Fixes kind 4, so the source is collected through a TransformingCollector that runs producer.
   */
  constructor(
    source: Flow<Any?>,
    producer: suspend (Any?) -> Unit,
  ) : this(source, 4, producer)

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each kind casts source and extra to a fixed type, and mismatches fail with
    // ClassCastException at collect. Kinds above 5 read a PreferenceFlow keyed by a String.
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
      2 -> {
        (extra as StateFlow<Any?>)
          .onStart(source as suspend FlowCollector<Any?>.() -> Unit)
          .collect(collector)
      }
      3 -> {
        val result = kotlin.jvm.internal.u_2()
        val executorCollector = g9.e_2(
          result,
          collector,
          extra as g9.S_2,
        )
        (source as Flow<Any?>).collect(executorCollector)
      }
      4 -> {
        (source as Flow<Any?>).collect(
          TransformingCollector(
            collector,
            extra as suspend (Any?) -> Unit,
          ),
        )
      }
      5 -> {
        val first = kotlin.jvm.internal.y_2(0)
        first.w = h9.c_2.b
        val executorCollector = g9.e_2(
          first,
          extra as ValueComparator,
          collector,
        )
        (source as SharedFlow<Any?>).collect(executorCollector)
      }
      else -> {
        (source as PreferenceFlow).collect(
          TransformingCollector(collector, 10, extra as String),
        )
      }
    }
  }
}

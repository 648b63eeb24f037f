package app.settings.gesture

import app.sequence.TransformFunction
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.MultiActionHandler
import app.gesture.settings.EdgeSideData
import app.sequence.LambdaDispatcher
import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlin.math.roundToInt

// Each case index selects one of the deferred actions bundled in this class.
class ThunkTask(
    val receiver: Any?,
    val caseIndex: Int,
    val payload: Any?
) : () -> Any {
    /**
     * The receiver and payload are cast differently in each case, so a mismatched pair throws
     * ClassCastException only when invoked. Any index outside 0..6 falls through to the else
     * branch.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // The value can be any Number. It is converted to Float and rounded half up, so
                // 2.5 becomes 3 and 2.4 becomes 2. A NaN value throws IllegalArgumentException.
                var intVal = ((payload as MutableState<*>).value as Number).toFloat().roundToInt()
                (receiver as Function1<Any?, Unit>).invoke(intVal)
                Unit
            }
            1 -> {
                (receiver as Function1<Any?, Unit>).invoke(payload)
                Unit
            }
            2 -> {
                var transform = TransformFunction(5)
                var side = (payload as EdgeSideData).side
                var services = receiver as AppServices
                z0.c_2.q(services.dataStore, MultiActionHandler(side, 3, transform))
                Unit
            }
            3 -> {
                (receiver as (() -> Any?)? ?: payload as () -> Any?).invoke()
                Unit
            }
            4 -> {
                n9.g_2.f(receiver as String, v9.c_2.c, arrayOf<v9.g_2>(), t9.d_2(payload as t9.e_2, 0))
            }
            5 -> {
                var serializer = receiver as x9.v_2
                // An existing serializer.c is reused. Otherwise a new one is built from the
                // payload name with one entry per enum constant, and it is not stored back.
                var descriptor =
                    serializer.c as x9.u_2? ?: run {
                        var valsArray = serializer.b as Array<Enum<*>>
                        var buf = x9.u_2(payload as String, valsArray.size)
                        for (value in valsArray) {
                            buf.k(value.name, false)
                        }
                        buf
                    }
                descriptor
            }
            6 -> {
                n9.g_2.f(receiver as String, v9.k_2.e, arrayOf<v9.g_2>(), LambdaDispatcher(10, payload as x9.v_2))
            }
            else -> {
                // Maps every element name (and its alternative names) to the element index,
                // lowercased when case-insensitive decoding applies.
                var result = LinkedHashMap<String, Int>()
                var json = payload as y9.c_2
                var classes = receiver as v9.g_2
                var isEnum = json.a.m && classes.f() == v9.j.b
                z9.m_2.r(classes, json)
                for (i in 0 until classes.e()) {
                    var annotations =
                        w7.l_2.h0((classes.h(i) as Iterable<*>).filterIsInstance<y9.v_2>()) as y9.v_2?

                    annotations?.names?.forEach { name ->
                        var k = if (isEnum) name.lowercase(Locale.ROOT) else name
                        z9.m_2.g(result, classes, k, i)
                    }
                    var k = if (isEnum) classes.g(i).lowercase(Locale.ROOT) else null
                    if (k != null) {
                        z9.m_2.g(result, classes, k, i)
                    }
                }
                // An empty result becomes emptyMap().
                if (result.isEmpty()) emptyMap<String, Int>() else result
            }
        }
    }

}

package app.sequence

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.gesture.coroutine.IndexedFunction
import app.gesture.settings.EdgeConfig
import app.gesture.settings.EdgeSideData
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

/**
 * Stateless transforms chosen by kind, with the argument cast per branch.
 */
class TransformFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(a: Any?): Any? {
        return when (kind) {
        0 -> (a as Sequence<*>).iterator()
        1 -> a
        2 -> a == null
        3 -> {
            val config = a as EdgeConfig
            config.copy(enabled = !config.enabled)
        }
        4 -> (a as A7.h_2) as? d9.s_2
        5 -> {
            val s = a as EdgeSideData
            // Cycles the segment count through 1, 2 and 3
            val n2 = s.nSegments % 3 + 1
            EdgeSideData(s.side, n2)
        }
        6 -> {
            val config = a as EdgeConfig
            // Keeps the RGB and forces full opacity.
            config.copy(color = Color(config.color).copy(alpha = 1.0f).toArgb())
        }
        7 -> {
            val config = a as EdgeConfig
            // Keeps the RGB with alpha 0.01, nearly but not fully transparent.
            config.copy(color = Color(config.color).copy(alpha = 0.01f).toArgb())
        }
        8 -> Unit
        9 -> Unit
        10 -> {
            val builder = a as ClassSerialDescriptorBuilder
            // One element per JSON node kind, in this order.
            builder.element("JsonPrimitive", y9.p_2(IndexedFunction(19)), emptyList(), false)
            builder.element("JsonNull", y9.p_2(IndexedFunction(20)), emptyList(), false)
            builder.element("JsonLiteral", y9.p_2(IndexedFunction(21)), emptyList(), false)
            builder.element("JsonObject", y9.p_2(IndexedFunction(22)), emptyList(), false)
            builder.element("JsonArray", y9.p_2(IndexedFunction(23)), emptyList(), false)
            Unit
        }
        else -> {
            val entry = a as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val sb = StringBuilder()
            z9.A_2.a(key, sb)
            // Builds "key:value", with the key written before the colon.
            sb.append(':').append(value).toString()
        }
    }
    }
}

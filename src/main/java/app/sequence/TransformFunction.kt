/*
 * Bundles several stateless one-argument transforms into one function class, with kind choosing
 * the transform at every call. The transforms edit EdgeCell values by copy, cycle the EdgeSideData
 * segment count, test for null, pick a dispatcher out of a coroutine context element, register the
 * JsonElement variants on a descriptor builder and render a JSON object entry. Casts depend on
 * kind, so a mismatched input throws ClassCastException.
 */
package app.sequence

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.gesture.settings.EdgeCell
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.gesture.settings.EdgeSideData
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

class TransformFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(a: Any?): Any? {
        return when (kind) {
        0 -> (a as Sequence<*>).iterator()
        1 -> a
        2 -> a == null
        3 -> {
            val config = a as EdgeCell
            config.copy(enabled = !config.enabled)
        }
        // A safe cast, so a context element that is not a dispatcher gives null.
        4 -> (a as CoroutineContext.Element) as? CoroutineDispatcher
        5 -> {
            val sideData = a as EdgeSideData
            // Cycles the segment count through 1, 2 and 3
            val segments = sideData.nSegments % 3 + 1
            EdgeSideData(sideData.side, segments)
        }
        6 -> {
            val config = a as EdgeCell
            // Keeps the RGB, forces full opacity and stores the result back as an ARGB int.
            config.copy(color = Color(config.color).copy(alpha = 1.0f).toArgb())
        }
        7 -> {
            val config = a as EdgeCell
            // The same RGB with alpha 0.01, so the color becomes almost fully transparent.
            config.copy(color = Color(config.color).copy(alpha = 0.01f).toArgb())
        }
        // Both kinds ignore the input and return Unit.
        8 -> Unit
        9 -> Unit
        10 -> {
            val builder = a as ClassSerialDescriptorBuilder
            // Registers the five JsonElement variants as required elements, in this order.
            builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor, emptyList(), false)
            builder.element("JsonNull", JsonNull.serializer().descriptor, emptyList(), false)
            builder.element("JsonLiteral", PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING), emptyList(), false)
            builder.element("JsonObject", JsonObject.serializer().descriptor, emptyList(), false)
            builder.element("JsonArray", JsonArray.serializer().descriptor, emptyList(), false)
            Unit
        }
        else -> {
            val entry = a as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val sb = StringBuilder()
            // Wrapping the key in JsonPrimitive renders it as a quoted JSON string, so the entry
            // ("k", JsonPrimitive(1)) gives "k":1.
            sb.append(JsonPrimitive(key))
            sb.append(':').append(value).toString()
        }
    }
    }
}

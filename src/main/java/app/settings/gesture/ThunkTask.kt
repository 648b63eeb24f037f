/*
 * Bundles several deferred jobs behind one zero-argument function: caseIndex picks the job, and
 * receiver and payload are cast to the types that job needs. Cases 0, 1 and 3 call a supplied
 * callback, case 2 writes through the settings store, cases 4 to 6 build kotlinx.serialization
 * descriptors, and any other index builds an element-name lookup for a descriptor. Callback cases
 * return Unit, descriptor cases return a SerialDescriptor and the last case returns a Map, so a
 * caller has to know which case it created. A wrong runtime type throws ClassCastException only
 * when invoke runs.
 */
package app.settings.gesture

import app.sequence.TransformFunction
import app.datastore.SettingsStore
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.MultiActionHandler
import app.gesture.settings.EdgeSideData
import app.sequence.LambdaDispatcher
import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

// Each case index selects one of the deferred actions bundled in this class.
class ThunkTask(
    val receiver: Any?,
    val caseIndex: Int,
    val payload: Any?
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // The state's number is converted to Float and rounded to the nearest Int, for
                // example 3.6 gives 4 and 2.4 gives 2, before it is passed to the callback.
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
                // The side is read from the payload and passed, with the transform, into the
                // handler that SettingsStore.update applies to services.dataStore.
                var side = (payload as EdgeSideData).side
                var services = receiver as AppServices
                SettingsStore.update(services.dataStore, MultiActionHandler(side, 3, transform))
                Unit
            }
            3 -> {
                (receiver as (() -> Any?)? ?: payload as () -> Any?).invoke()
                Unit
            }
            4 -> {
                // Builds a sealed polymorphic descriptor named by receiver, with the payload
                // supplying the element builder.
                buildSerialDescriptor(receiver as String, PolymorphicKind.SEALED, builder = payload as ClassSerialDescriptorBuilder.() -> Unit)
            }
            5 -> {
                // A descriptor with one object element per enum constant, named after the payload.
                var valsArray = receiver as Array<Enum<*>>
                buildSerialDescriptor(payload as String, SerialKind.ENUM) {
                    for (value in valsArray) {
                        // Each constant's object descriptor is named payload.NAME, so payload
                        // "Mode" with constant LEFT adds element LEFT with descriptor "Mode.LEFT".
                        element(value.name, buildSerialDescriptor("$payload.${value.name}", StructureKind.OBJECT))
                    }
                }
            }
            6 -> {
                // Builds an object-kind descriptor named by receiver, with the builder supplied by
                // LambdaDispatcher.
                buildSerialDescriptor(receiver as String, StructureKind.OBJECT, builder = LambdaDispatcher(10, payload) as ClassSerialDescriptorBuilder.() -> Unit)
            }
            else -> {
                // Maps every element name (and its alternative names) to the element index,
                // lowercased when case-insensitive decoding applies.
                var result = LinkedHashMap<String, Int>()
                var json = payload as Json
                var classes = receiver as SerialDescriptor
                // Lowercasing with Locale.ROOT keeps keys the same on every device locale, so
                // letters such as i are not mapped by locale-specific rules.
                var isEnum = json.configuration.decodeEnumsCaseInsensitive && classes.kind == SerialKind.ENUM
                // A naming strategy is applied only to class descriptors, never to enums, objects
                // or lists.
                var strategy = if (classes.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
                for (i in 0 until classes.elementsCount) {
                    var annotations =
                        classes.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()

                    // Alternative names are added before the element's own name, so element 0
                    // "userName" with JsonNames("user_name") gives user_name→0 then userName→0; a
                    // repeated key throws, even when both copies point to the same element.
                    annotations?.names?.forEach { name ->
                        var k = if (isEnum) name.lowercase(Locale.ROOT) else name
                        putOrThrow(result, classes, k, i)
                    }
                    // An enum element uses its lowercased name when case-insensitive decoding
                    // applies; otherwise the strategy's name, or the plain element name when there
                    // is no strategy.
                    var k = if (isEnum) classes.getElementName(i).lowercase(Locale.ROOT)
                        else strategy?.serialNameForJson(classes, i, classes.getElementName(i)) ?: classes.getElementName(i)
                    putOrThrow(result, classes, k, i)
                }
                // A descriptor with no elements yields the shared empty map rather than the new
                // LinkedHashMap.
                if (result.isEmpty()) emptyMap<String, Int>() else result
            }
        }
    }

    // A name may stand for one element only.
    private fun putOrThrow(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        // The word chosen here only shapes the error message, naming an enum value or a property.
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        if (name in map) {
            throw SerializationException("The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity ${descriptor.getElementName(map.getValue(name))} in $descriptor")
        }
        map[name] = index
    }
}

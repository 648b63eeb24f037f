/*
 * Sits between an upstream flow of settings objects and a downstream collector, narrowing each
 * emission to one typed setting before it reaches next. The loader keeps no state between
 * emissions, and the key and type it reads stay fixed for its whole life. Several kind values read
 * the same key with the same type, so they forward the same result for the same input.
 */
package app.gesture.coroutine

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Takes one entry out of each emitted settings [JsonObject], decodes it and passes it on to [next].
 * [kind] picks the key and the serializer. A missing or undecodable entry is passed on as null.
 */
class SettingsLoader(
    val next: FlowCollector<Any?>,
    val format: Json,
    val kind: Int
) : FlowCollector<Any?> {
    /** The compiled form's entry point (the continuations of this loader resume through it). */
    suspend fun invoke(value: Any?) = emit(value)

    /**
     * Every branch casts the value to JsonObject, so any other emission throws ClassCastException
     * instead of forwarding null. Only a missing key or a failed decode becomes null.
     */
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 9 falls to the else branch, which reads f.brightness_reset just as
        // kind 6 does; for example, kind 42 forwards that Boolean.
        when (kind) {
            // Decode errors are kotlinx.serialization SerializationExceptions, which extend
            // IllegalArgumentException. The catch therefore turns a wrong-typed entry, such as a
            // number under ui.lang, into null rather than failing the flow.
            0 -> next.emit(
                (value as JsonObject)["ui.lang"]?.let { element ->
                    try { format.decodeFromJsonElement(String.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            // A Boolean entry that fails to decode yields null, which downstream cannot tell apart
            // from a missing key.
            1 -> next.emit(
                (value as JsonObject)["wiz.intro"]?.let { element ->
                    try { format.decodeFromJsonElement(Boolean.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            // Kinds 2, 3 and 4 share the f.activated key and the Boolean type, so they behave the
            // same.
            2 -> next.emit(
                (value as JsonObject)["f.activated"]?.let { element ->
                    try { format.decodeFromJsonElement(Boolean.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            3 -> next.emit(
                (value as JsonObject)["f.activated"]?.let { element ->
                    try { format.decodeFromJsonElement(Boolean.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            4 -> next.emit(
                (value as JsonObject)["f.activated"]?.let { element ->
                    try { format.decodeFromJsonElement(Boolean.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            5 -> next.emit(
                (value as JsonObject)["f.auto_boot"]?.let { element ->
                    try { format.decodeFromJsonElement(Boolean.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            6 -> next.emit(
                (value as JsonObject)["f.brightness_reset"]?.let { element ->
                    try { format.decodeFromJsonElement(Boolean.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            // Kinds 7 and 8 both read ui.colors as a String.
            7 -> next.emit(
                (value as JsonObject)["ui.colors"]?.let { element ->
                    try { format.decodeFromJsonElement(String.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            8 -> next.emit(
                (value as JsonObject)["ui.colors"]?.let { element ->
                    try { format.decodeFromJsonElement(String.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            // Kind 9 reads f.auto_boot the same way kind 5 does.
            9 -> next.emit(
                (value as JsonObject)["f.auto_boot"]?.let { element ->
                    try { format.decodeFromJsonElement(Boolean.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
            else -> next.emit(
                (value as JsonObject)["f.brightness_reset"]?.let { element ->
                    try { format.decodeFromJsonElement(Boolean.serializer(), element) } catch (e: IllegalArgumentException) { null }
                }
            )
        }
    }
}

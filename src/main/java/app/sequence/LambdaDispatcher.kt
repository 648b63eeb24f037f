/*
 * Packs many one-argument callbacks into one class: kind picks the behavior, payload holds the
 * captured value and input is the call's argument. The branches cover edits to EdgeCell copies, an
 * auto-boot settings write through the data store, clearing focus, building a dispose callback,
 * kotlinx serialization descriptor setup and string rendering for collections and maps that
 * handles self-reference. Each call casts payload and input to the types its branch expects, so
 * kind and payload must be built as a matching pair. A mismatch fails with ClassCastException only
 * when the dispatcher is invoked.
 */
package app.sequence

import androidx.compose.runtime.DisposableEffectScope
import app.ads.RewardedAdHelper
import app.gesture.coroutine.AppServices
import androidx.compose.ui.focus.FocusManager
import app.gesture.settings.OrientationFilter
import app.gesture.settings.EdgeCell
import app.gesture.settings.SlideAction
import app.settings.putBoolean
import app.ui.DisposeCallback
import kotlin.Unit as UnitValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Both fields are fixed at construction, so one instance runs the same branch with the same
 * captured value on every call.
 */
class LambdaDispatcher(val kind: Int, val payload: Any?) : Function1<Any?, Any?> {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(input: Any?): Any? {
        val arg = payload
        return when (kind) {
        // Ignores input and returns whatever the captured lambda returns.
        0 -> (arg as () -> Any?).invoke()

        // The range includes both ends: payload "hello" with input 1..3 gives "ell".
        1 -> (arg as String).substring(input as IntRange)

        // Branches 2 and 3 return the result of copy with one field replaced from payload.
        2 -> (input as EdgeCell).copy(slideAction = arg as SlideAction)

        3 -> (input as EdgeCell).copy(orientation = arg as OrientationFilter)

        4 -> {
            val enabled = input as Boolean
            // Stores the auto-boot flag in the settings object held by the data store
            (arg as AppServices).dataStore.state.update { current ->
                JsonObject(buildMap<String, JsonElement> {
                    // Copying the current entries first keeps every other setting in the new
                    // object.
                    putAll(current)
                    putBoolean("f.auto_boot", enabled)
                })
            }
            UnitValue
        }

        5 -> {
            (arg as FocusManager).clearFocus(false)
            UnitValue
        }

        6 -> {
            (input as DisposableEffectScope)
            // The scope argument is only cast; the result handed back is a DisposeCallback built
            // around the ad helper.
            DisposeCallback(
                8,
                arg as RewardedAdHelper
            )
        }

        7 -> {
            val builder = input as ClassSerialDescriptorBuilder
            val baseClass = (arg as PolymorphicSerializer<*>).baseClass
            // Describes the polymorphic shape as two required elements: a string type tag, then
            // the value.
            builder.element("type", String.serializer().descriptor, emptyList(), false)
            builder.element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + baseClass.simpleName + ">", SerialKind.CONTEXTUAL),
                emptyList(),
                false
            )
            builder.annotations = emptyList()
            UnitValue
        }

        // Shows a marker when the element is the collection itself, so rendering a collection that
        // contains itself does not recurse.
        8 -> if (input === arg) "(this Collection)" else input.toString()
        9 -> {
            val entry = input as Map.Entry<Any?, Any?>
            arg as AbstractMap<*, *>
            val key = entry.key
            // Identity checks guard the key and the value the same way; an entry ("a", 1) renders
            // as "a=1".
            val keyText = if (key === arg) "(this Map)" else key.toString()
            val value = entry.value
            val valueText = if (value !== arg) value.toString() else "(this Map)"
            StringBuilder().append(keyText).append('=').append(valueText).toString()
        }

        10 -> {
            val builder = input as ClassSerialDescriptorBuilder
            // Replaces the builder's annotations with the captured list.
            builder.annotations = arg as List<Annotation>
            UnitValue
        }

        11 -> {
            (input as Int).let { index ->
                arg as SerialDescriptor
                // Example: element 0 named "id", whose descriptor has serial name "kotlin.Int",
                // gives "id: kotlin.Int".
                arg.getElementName(
                    index
                ) + ": " + arg.getElementDescriptor(index).serialName
            }
        }

        else -> {
            // Every kind above 11 lands here, and the caller reads the element back from the ref.
            (arg as Ref.ObjectRef<JsonElement>).element = input as JsonElement
            UnitValue
        }
    }
    }
}

/*
 * Feeds ThunkTask and LambdaDispatcher numbered cases and checks the serial descriptors and values
 * they return: an EdgeSide enum descriptor, its lowercased name-to-index map, an open polymorphic
 * descriptor, and one EdgeSideData element rendered as text.
 */
package app.sequence

import app.gesture.settings.EdgeSide
import app.gesture.settings.EdgeSideData
import app.settings.gesture.ThunkTask
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializationBranchesTest {
    @Test
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun descriptorBranchesBuildWhatTheSerializersRead() {
        val enum = ThunkTask(EdgeSide.entries.toTypedArray(), 5, "side").invoke() as SerialDescriptor
        assertEquals(SerialKind.ENUM, enum.kind)
        // The order follows EdgeSide.entries, and the indices in the map below come from it.
        assertEquals(listOf("Bottom", "Left", "Top", "Right"), enum.elementNames.toList())

        val names = ThunkTask(enum, 7, Json { decodeEnumsCaseInsensitive = true }).invoke()
        // Case-insensitive decoding lowercases each name and keeps its index, e.g. Left at index 1
        // maps to left.
        assertEquals(mapOf("bottom" to 0, "left" to 1, "top" to 2, "right" to 3), names)

        @Suppress("UNCHECKED_CAST")
        val poly = buildSerialDescriptor("poly", PolymorphicKind.OPEN,
            builder = LambdaDispatcher(7, PolymorphicSerializer(Any::class)) as ClassSerialDescriptorBuilder.() -> Unit)
        // Case 7 fills the open polymorphic descriptor with the elements type and value.
        assertEquals(listOf("type", "value"), poly.elementNames.toList())

        assertEquals("nSegments: kotlin.Int", LambdaDispatcher(11, EdgeSideData.serializer().descriptor).invoke(1))
    }
}

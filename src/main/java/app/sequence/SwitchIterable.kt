/*
 * Wraps a sequence, a descriptor's element descriptors, an array, or an iterator-producing lambda
 * as an Iterable chosen by kind.
 */
package app.sequence

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

class SwitchIterable(val kind: Int, val source: Any?) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
        0 -> (source as Sequence<Any?>).iterator()
        1 -> (source as SerialDescriptor).elementDescriptors.iterator()
        2 -> (source as Array<Any?>).iterator()
        else -> (source as () -> Any?).invoke() as Iterator<Any?>
    }
    }
}

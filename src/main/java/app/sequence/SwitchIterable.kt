package app.sequence

/**
 * Kinds above 2 call the source lambda on each iterator() call.
 */
class SwitchIterable(val kind: Int, val source: Any?) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
        0 -> (source as Sequence<Any?>).iterator()
        1 -> kotlin.jvm.internal.b_2(source as x9.u_2)
        2 -> (source as Array<Any?>).iterator()
        else -> SequenceIterator((source as () -> Any?).invoke() as Iterator<Any?>)
    }
    }
}

package app.sequence

/**
 * Every iterator() call creates a new TransformingIterator bound to this sequence.
 */
class TransformingSequence(val sequence: Sequence<Any?>, val transformer: Function1<Any?, Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        return TransformingIterator(this)
    }
}

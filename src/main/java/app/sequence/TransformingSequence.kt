package app.sequence

/**
 * Every iterator() call gives a new iterator that maps the sequence's items through transformer.
 */
class TransformingSequence(val sequence: Sequence<Any?>, val transformer: Function1<Any?, Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        return sequence.map(transformer).iterator()
    }
}

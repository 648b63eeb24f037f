/*
 * Adapts a sequence to its iterator as a reusable function object.
 */
package app.sequence

object IteratorFunction : Function1<Sequence<Any?>, Iterator<Any?>> {
    override fun invoke(p0: Sequence<Any?>): Iterator<Any?> = p0.iterator()
}

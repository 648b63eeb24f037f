/*
 * Resume point for TileCollector.collect; it records the resumed result, ORs 0x80000000 into label
 * and calls collect on the owner with a null value and this continuation.
 */
package app.gesture.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TileCollectContinuation extends ContinuationImpl {
    public final TileCollector owner;
    public int label;
    public Object result;

    public TileCollectContinuation(TileCollector collector, Continuation cont) {
        super(cont);
        owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.collect(null, this);
    }
}

/*
 * Suspension state for TileCollector.collect: invokeSuspend stores the resumed result, sets the
 * top bit of label, and returns owner.collect(null, this), so the collector carries on from this
 * object.
 */
package app.gesture.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProducerContinuation extends ContinuationImpl {
    public final TileCollector owner;
    public int label;
    public Object result;

    public ProducerContinuation(TileCollector collector, Continuation cont) {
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

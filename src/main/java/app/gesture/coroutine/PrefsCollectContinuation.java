/*
 * Keeps the suspension state of FlowMapper.invoke: when resumed it saves the result, sets the top
 * bit of label, and re-enters the mapper's invoke with a null value and itself.
 */
package app.gesture.coroutine;

import app.locale.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefsCollectContinuation extends ContinuationImpl {
    public final FlowMapper owner;
    public int label;
    public Object result;

    public PrefsCollectContinuation(FlowMapper mapper, Continuation cont) {
        super(cont);
        owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.invoke(null, this);
    }
}

package app.gesture.coroutine;

import collectors.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for TransformingCollector.invoke. Resuming calls invoke again with a null value; the top
 * bit of label marks the resume.
 */
public final class WindowCollectContinuation extends ContinuationImpl {
    public final TransformingCollector owner;
    public int label;
    public Object result;

    public WindowCollectContinuation(TransformingCollector source, Continuation cont) {
        super(cont);
        owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.invoke(null, this);
    }
}

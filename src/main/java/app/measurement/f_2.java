package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for g_2.c. x holds the resumed result and z holds the label bits.
 */
public final class f_2 extends ContinuationImpl {
    public g_2 w;
    public Object x;
    public int z;
    public final g_2 y;

    public f_2(g_2 owner, Continuation continuation) {
        super(continuation);
        this.y = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.x = obj;
        // Flags the call as resumed before re-entering the suspending function.
        this.z |= Integer.MIN_VALUE;
        return g_2.c(this.y, null, this);
    }
}

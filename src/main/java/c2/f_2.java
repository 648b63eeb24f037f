package c2;

/**
 * Continuation state for g_2.c. x holds the resumed result and z holds the label bits.
 */
public final class f_2 extends C7.c_2 {
    public g_2 w;
    public Object x;
    public int z;
    public final g_2 y;

    public f_2(g_2 owner, A7.d_2 continuation) {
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

/*
 * Suspension state for the static Dimension.collect, with two SettingsSectionBlock slots that this
 * class never assigns; resuming saves result, sets label's top bit and calls
 * Dimension.collect(null, this).
 */
package app.gesture.coroutine;

import app.common.Dimension;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public SettingsSectionBlock first;
    public SettingsSectionBlock second;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return Dimension.collect(null, this);
    }

    public SyncContinuation(Continuation cont) {
        super(cont);
    }
}

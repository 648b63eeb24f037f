/*
 * Resume state for a suspended SettingsLoader.invoke: invokeSuspend stores the resumed result,
 * sets the top bit of label, then re-enters owner.invoke with a null value and itself.
 */
package app.gesture.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdCheckContinuation extends ContinuationImpl {
    public final SettingsLoader owner;
    public int label;
    public Object result;

    public AdCheckContinuation(SettingsLoader loader, Continuation cont) {
        super(cont);
        owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.invoke(null, this);
    }
}

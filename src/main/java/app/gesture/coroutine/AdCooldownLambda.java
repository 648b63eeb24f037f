/*
 * Coroutine body that checks a 10-second cooldown after MainActivity.lastAdShownTime. Only when at
 * least that long has passed does it launch ActivityPermissionContinuation in the activity's
 * lifecycle scope. invoke makes a fresh instance and runs it at once, so nothing suspends here.
 */
package app.gesture.coroutine;

import app.overlay.CoroutineUtils;
import com.galberia.tech.edgifygesturecontrol.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdCooldownLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AdCooldownLambda(MainActivity mainActivity, Continuation cont) {
        super(2, cont);
        activity = mainActivity;
    }

    /**
     * The scope value is ignored; each copy keeps only the activity.
     */
    @Override
    public final Continuation create(Object value, Continuation cont) {
        AdCooldownLambda lambda = new AdCooldownLambda(activity, cont);
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        // Casting to CoroutineScope means any other type throws ClassCastException;
        // invokeSuspend's result is dropped and Unit returned.
        AdCooldownLambda lambda = (AdCooldownLambda) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(input);
        MainActivity activity = this.activity;
        // Example: shown 12000 ms ago gives 12000 >= 10000, so the block launches; 4000 ms ago
        // launches nothing, and a clock set back gives a negative elapsed and no launch.
        long elapsed = System.currentTimeMillis() - activity.lastAdShownTime;
        long cooldownMs = 10000L;
        if (elapsed >= cooldownMs) {
            ActivityPermissionContinuation block = new ActivityPermissionContinuation(activity, null);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
        return Unit.INSTANCE;
    }
}

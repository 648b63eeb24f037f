/*
 * Coroutine body that receives an enabled flag and stops MainService unless the flag is true.
 * create stores the value in a new instance, and invoke runs that instance at once and returns
 * Unit.
 */
package app.gesture.coroutine;

import app.overlay.CoroutineUtils;
import com.galberia.tech.edgifygesturecontrol.MainService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ServiceStopLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainService service;
    public Object enabled;

    public ServiceStopLambda(MainService svc, Continuation cont) {
        super(2, cont);
        service = svc;
    }

    @Override
    public final Continuation create(Object enabled, Continuation cont) {
        ServiceStopLambda lambda = new ServiceStopLambda(service, cont);
        lambda.enabled = enabled;
        return lambda;
    }

    @Override
    public final Object invoke(Object enabled, Object cont) {
        // The cast to Boolean throws ClassCastException for any other non-null type before create
        // runs.
        ServiceStopLambda lambda = (ServiceStopLambda) create((Boolean) enabled, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(input);
        Boolean enabled = (Boolean) this.enabled;
        // Example: false or null calls stopSelf, while true leaves the service running and just
        // returns Unit.
        if (enabled == null || !enabled) {
            service.stopSelf();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that starts MainService as a foreground service, using the application as
 * context. invoke builds a fresh instance, runs invokeSuspend straight away and returns Unit. The
 * scope argument passes through create but is not stored.
 */
package app.gesture.coroutine;

import android.content.Intent;
import app.overlay.CoroutineUtils;
import com.galberia.tech.edgifygesturecontrol.MainApplication;
import com.galberia.tech.edgifygesturecontrol.MainService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ServiceStarterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainApplication application;

    public ServiceStarterLambda(MainApplication app, Continuation cont) {
        super(2, cont);
        application = app;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new ServiceStarterLambda(application, cont);
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
        Continuation coroutine = (Continuation) cont;
        ServiceStarterLambda lambda = (ServiceStarterLambda) create(scope, coroutine);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(input);
        // The intent names MainService explicitly. Android expects a service started through
        // startForegroundService to call startForeground shortly after it starts, or the system
        // treats it as an error.
        Intent intent = new Intent(application, MainService.class);
        application.startForegroundService(intent);
        return Unit.INSTANCE;
    }
}

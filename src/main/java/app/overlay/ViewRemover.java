/*
 * Runs one window-manager removal as a coroutine step. invoke builds a fresh copy bound to the
 * given scope through create, runs invokeSuspend on it directly and returns Unit. The window
 * manager and view are final and copied into each new instance, so one ViewRemover can be invoked
 * repeatedly.
 */
package app.overlay;

import android.view.ViewManager;
import android.view.WindowManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import views.ViewHandle;

// Coroutine body that removes the overlay view from the window manager, ignoring any failure.
public final class ViewRemover extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ViewHandle view;

    public final WindowManager windowManager;
    public Object receiver;

    public ViewRemover(WindowManager windowManager, ViewHandle view, Continuation continuation) {
        super(2, continuation);
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        ViewRemover remover = new ViewRemover(this.windowManager, this.view, continuation);
        remover.receiver = receiver;
        return remover;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // The receiver must be a CoroutineScope and the second argument a Continuation, or these
        // casts throw ClassCastException.
        ViewRemover remover = (ViewRemover) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        remover.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj holds a failed Result; invoke passes Unit, so this does not throw on
        // that path.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        try {
            ViewManager manager = this.windowManager;
            ViewHandle target = this.view;
            manager.removeView(target);
        } catch (Throwable th) {
            // The failure value is built but not returned, so execution falls through to return
            // Unit.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}

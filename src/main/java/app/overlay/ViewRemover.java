package app.overlay;

import android.view.ViewManager;
import android.view.WindowManager;

import views.ViewHandle;

// Coroutine body that removes the overlay view from the window manager, ignoring any failure.
public final class ViewRemover extends C7.j implements J7.n_2 {

    public final ViewHandle view;

    public final WindowManager windowManager;
    public Object receiver;

    public ViewRemover(WindowManager windowManager, ViewHandle view, A7.d_2 continuation) {
        super(2, continuation);
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public final A7.d_2 create(Object receiver, A7.d_2 continuation) {
        // Each run gets a fresh instance holding the same window manager and view plus its own
        // receiver.
        ViewRemover remover = new ViewRemover(this.windowManager, this.view, continuation);
        remover.receiver = receiver;
        return remover;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        ViewRemover remover = (ViewRemover) create((d9.w_2) receiver, (A7.d_2) continuation);
        v7.A_2 unit = v7.A_2.a;
        // The body never suspends, so it runs to completion here and unit is returned directly.
        remover.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = B7.a_2.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        d9.w_2 coroutineScope = (d9.w_2) this.receiver;
        // Any throwable from removeView is caught, for example a view that is no longer attached,
        // so removal never fails the caller.
        try {
            ViewManager manager = this.windowManager;
            ViewHandle target = this.view;
            manager.removeView(target);
        } catch (Throwable th) {
            CoroutineUtils.handleFailure(th);
        }
        return v7.A_2.a;
    }
}

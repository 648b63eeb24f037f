package app.onboarding;

import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.WizardFinished;

import d9.CoroutineScope;

import g9.W_2;

import x7.MapBuilder;

import T9.ComponentColors;

import y9.Store;

import A7.Continuation;

import B7.CoroutineSingletons;

import C7.SuspendLambda;

import J7.Function2;

import app.overlay.CoroutineUtils;

import v7.Unit;

/**
 * Marks the intro as seen in the data store, then finishes the wizard.
 */
public final class IntroCoroutine extends SuspendLambda implements Function2 {
    public final AppServices appServices;

    public IntroCoroutine(AppServices appServices, Continuation completion) {
        super(2, completion);
        this.appServices = appServices;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IntroCoroutine(this.appServices, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((IntroCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the store is touched.
        CoroutineUtils.throwOnFailure($result);
        // Copy-on-write update: the whole Store is copied, "wiz.intro" is set to true, and the
        // compare-and-set is retried until no concurrent writer has replaced the value. Navigation
        // runs only once, after the write succeeds.
        W_2 state = this.appServices.getDataStore().state;
        while (true) {
            Object value = state.getValue();
            MapBuilder builder = new MapBuilder();
            builder.putAll((Store) value);
            ComponentColors.put(builder, "wiz.intro", Boolean.TRUE);
            if (state.compareAndSet(value, new Store(builder.build()))) {
                AppServices appServices = this.appServices;
                // Unwind the back stack completely before finishing the wizard.
                while (appServices.getNavController().canPop()) {
                }
                appServices.getNavController().navigate(WizardFinished.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}

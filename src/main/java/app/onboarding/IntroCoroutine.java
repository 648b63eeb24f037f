/*
 * Records that the intro was completed and then leaves the wizard. The body writes "wiz.intro"
 * into the shared JSON settings held by the data store's state flow. It then pops the navigator
 * until nothing more can be popped and navigates to WizardFinished. It has no suspension point, so
 * a single invokeSuspend call runs all of it and returns Unit.
 */
package app.onboarding;

import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.WizardFinished;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.builders.MapBuilder;

import app.settings.PrefsKt;

import kotlinx.serialization.json.JsonObject;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.overlay.CoroutineUtils;

import kotlin.Unit;

public final class IntroCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppServices appServices;

    public IntroCoroutine(AppServices appServices, Continuation completion) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, completion);
        this.appServices = appServices;
    }

    /**
     * Each start gets a fresh instance bound to the given completion; the scope value itself is
     * not stored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IntroCoroutine(this.appServices, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance for this call and runs its body at once, with Unit as the resume
        // value.
        return ((IntroCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure($result);
        // Copy-on-write update: all the settings are copied, "wiz.intro" is set to true, and the
        // compare-and-set is retried until no concurrent writer has replaced the value. Navigation
        // runs only once, after the write succeeds.
        MutableStateFlow state = this.appServices.getDataStore().state;
        while (true) {
            Object value = state.getValue();
            MapBuilder builder = new MapBuilder();
            // If the state already holds "wiz.intro" as true, the copy still produces a new
            // JsonObject, and the write and navigation run as usual.
            builder.putAll((JsonObject) value);
            PrefsKt.putBoolean(builder, "wiz.intro", Boolean.TRUE);
            if (state.compareAndSet(value, new JsonObject(builder.build()))) {
                AppServices appServices = this.appServices;
                // Unwind the back stack completely before finishing the wizard.
                while (appServices.getNavigator().canPop()) {
                    appServices.getNavigator().pop();
                }
                appServices.getNavigator().navigate(WizardFinished.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}

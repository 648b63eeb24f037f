/*
 * Moves the onboarding wizard to its Permissions step. When run, the body asks the navigator for a
 * new IntroductionWizard at WizardStep.Permissions and returns Unit without suspending.
 */
package app.onboarding;

import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.IntroductionWizard;
import app.gesture.coroutine.WizardStep;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.overlay.CoroutineUtils;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class PermissionsSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppServices appServices;
    public final IntroductionWizard wizard;

    public PermissionsSetupCoroutine(AppServices appServices, IntroductionWizard wizard, Continuation completion) {
        super(2, completion);
        this.appServices = appServices;
        this.wizard = wizard;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start copies both captured fields into a fresh instance tied to the given
        // completion; the scope argument is not kept.
        return new PermissionsSetupCoroutine(this.appServices, this.wizard, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once in the new instance, resuming it with Unit.
        return ((PermissionsSetupCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure($result);
        // Nothing is popped before navigating here, unlike the path that finishes the intro.
        this.appServices.getNavigator().navigate(new IntroductionWizard(WizardStep.Permissions));
        return Unit.INSTANCE;
    }
}

/*
 * Replays the onboarding navigation bar. Each invoke calls OnboardingScreensKt.NavigationBar with
 * the back and next callbacks, the step position and the two enable flags captured at
 * construction.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class FlagContentLambda implements Function2 {
    public final Function0 onBack;
    public final boolean canGoBack;
    public final boolean canGoNext;
    public final int changed;
    public final int currentStep;
    public final Function0 onNext;
    public final int totalSteps;

    public FlagContentLambda(Function0 onBack, Function0 onNext, int currentStep, int totalSteps, boolean canGoBack, boolean canGoNext, int changed) {
        this.onBack = onBack;
        this.onNext = onNext;
        this.currentStep = currentStep;
        this.totalSteps = totalSteps;
        this.canGoBack = canGoBack;
        this.canGoNext = canGoNext;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).getClass();
        int $composer = this.changed;
        // The int Compose passes is only null-checked through getClass. NavigationBar gets the
        // stored changed mask instead, with its lowest bit set and passed through
        // updateChangedFlags.
        OnboardingScreensKt.NavigationBar(this.onBack, this.onNext, this.currentStep, this.totalSteps, this.canGoBack, this.canGoNext, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($composer | 1));
        return Unit.INSTANCE;
    }
}

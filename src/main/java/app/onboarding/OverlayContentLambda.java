/*
 * Replays the step indicator row. Invoke calls OnboardingScreensKt.StepIndicatorRow with the
 * active step, step count and modifier saved at construction. It ignores the int Compose passes
 * and sends the saved changed mask, with its lowest bit set, through updateChangedFlags.
 */
package app.onboarding;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OverlayContentLambda implements Function2 {
    public final int activeStep;
    public final int changed;
    public final Modifier modifier;
    public final int stepCount;

    public OverlayContentLambda(int activeStep, int stepCount, Modifier modifier, int changed) {
        this.activeStep = activeStep;
        this.stepCount = stepCount;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).getClass();
        int $composer = this.changed;
        OnboardingScreensKt.StepIndicatorRow(this.activeStep, this.stepCount, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($composer | 1));
        return Unit.INSTANCE;
    }
}

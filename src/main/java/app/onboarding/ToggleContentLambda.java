/*
 * Replays one step dot. Invoke calls OnboardingScreensKt.StepDot with the active and current flags
 * captured at construction. It also passes the saved changed mask, with its lowest bit set,
 * through updateChangedFlags.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleContentLambda implements Function2 {
    public final boolean isCurrent;
    public final int changed;
    public final boolean isActive;

    /**
     * The changed mask comes first here, unlike in the other replay lambdas.
     */
    public ToggleContentLambda(int changed, boolean isActive, boolean isCurrent) {
        this.isActive = isActive;
        this.isCurrent = isCurrent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int $composer = this.changed;
        OnboardingScreensKt.StepDot(this.isActive, this.isCurrent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($composer | 1));
        return Unit.INSTANCE;
    }
}

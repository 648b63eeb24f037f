/*
 * Supplies a stateless composable lambda that draws the quick-setup top bar.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The introduction's top bar (ComposableSingletons wraps it): QuickSetupBar titled by QuickSetupContent. */
public final class OnboardingContent implements Function2 {
    /**
     * Holds no state, so one instance serves every call.
     */
    public static final OnboardingContent INSTANCE = new OnboardingContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Flags of 2 or 6 while skipping skip the group; flags of 0 or 1 always draw.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OnboardingScreensKt.QuickSetupBar(QuickSetupContent.INSTANCE, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

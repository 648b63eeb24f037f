/*
 * Draws the quick-setup heading, "Quick Setup" in semibold, unless Compose may skip. It holds no
 * state, so the single INSTANCE serves every use.
 */
package app.onboarding;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;


public final class QuickSetupContent implements Function2 {
    public static final QuickSetupContent INSTANCE = new QuickSetupContent();

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        Composer other = (Composer) p0;
        ComposerImpl composerImpl;
        // A mask of 2 with a skipping composer jumps to the group end. A mask of 0, 1 or 3 always
        // draws the title.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) other).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            OnboardingScreensKt.QuickSetupTitle("Quick Setup", FontWeight.Companion.getSemiBold(), other, 0);
        }
        return Unit.INSTANCE;
    }
}

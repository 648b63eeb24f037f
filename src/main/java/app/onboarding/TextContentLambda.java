/*
 * Replays a header block. Invoke calls OnboardingScreensKt.HeaderSection with the icon, title,
 * subtitle, color and modifier captured at construction. It also passes the saved changed mask,
 * with its lowest bit set, through updateChangedFlags.
 */
package app.onboarding;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextContentLambda implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final ImageVector icon;
    public final int changed;
    public final String subtitle;
    public final String title;

    public TextContentLambda(ImageVector icon, String title, String subtitle, long color, Modifier modifier, int changed) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).getClass();
        int $composer = this.changed;
        // The trailing 0 is fixed here rather than taken from the saved mask, so every replay
        // passes the same value.
        OnboardingScreensKt.HeaderSection(this.icon, this.title, this.subtitle, this.color, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($composer | 1), 0);
        return Unit.INSTANCE;
    }
}

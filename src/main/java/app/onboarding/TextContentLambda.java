package app.onboarding;

import i0.Modifier;

import v0.ImageVector;

import W.Composer;

import J7.Function2;

import v7.Unit;

/**
 * Restart lambda for HeaderSection, holding the icon, texts, color and modifier from the original
 * call.
 */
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
        // The second argument only has to be a non-null Number. The captured mask is passed on
        // with bit 0 set.
        int $composer = this.changed;
        OnboardingScreensKt.HeaderSection(this.icon, this.title, this.subtitle, this.color, this.modifier, composer, W.d_2.updateChangedFlags($composer | 1));
        return Unit.INSTANCE;
    }
}

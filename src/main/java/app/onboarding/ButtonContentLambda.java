/*
 * Replays one onboarding step. Compose calls invoke with a Composer and an int, and it redraws
 * OnboardingScreensKt.OnboardingStepScaffold with the nine arguments captured at construction. The
 * int from Compose is read but not used; the saved changed mask is used instead. Fields are set
 * only in the constructor, so every replay gets the same inputs.
 */
package app.onboarding;

import app.gesture.coroutine.AppServices;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Restart lambda for OnboardingStepScaffold. It holds every argument of the original call so the step can
 * be recomposed with identical inputs.
 */
public final class ButtonContentLambda implements Function2 {
    public final boolean nextEnabled;
    public final boolean showBack;
    public final int totalScreens;
    public final Modifier modifier;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int screenIndex;
    public final AppServices appServices;
    public final Function2 content;
    public final int changed;

    public ButtonContentLambda(AppServices appServices, Function0 onConfirm, Function0 onCancel, Modifier modifier, int screenIndex, int totalScreens, boolean showBack, boolean nextEnabled, Function2 content, int changed) {
        this.appServices = appServices;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.screenIndex = screenIndex;
        this.totalScreens = totalScreens;
        this.showBack = showBack;
        this.nextEnabled = nextEnabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int $composer = this.changed;
        // The saved mask gets its lowest bit set before Compose's updateChangedFlags adjusts it.
        // The arguments follow the constructor's order, not the order of the field declarations.
        OnboardingScreensKt.OnboardingStepScaffold(this.appServices, this.onConfirm, this.onCancel, this.modifier, this.screenIndex, this.totalScreens, this.showBack, this.nextEnabled, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($composer | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Redraws one screen section chosen by kind. Kind 0 calls AboutContent, kind 1 calls
 * SkeletonScreens.Footer, and any other kind calls Panel. Each gets the same AppServices, the same
 * Modifier, and the captured flags with bit 0 set.
 */
package app.about;

import app.gesture.coroutine.AppServices;

import app.panel.PanelKt;

import app.ui.skeleton.SkeletonScreens;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WizardStepLambda implements Function2 {
    public final int kind;
    public final AppServices viewModel;
    public final Modifier modifier;
    public final int changed;

    /**
     * Kind is the last parameter and nothing checks its range, so every unknown value draws Panel.
     */
    public WizardStepLambda(AppServices appServices, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.viewModel = appServices;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // The Composer cast and the reading of the ignored int happen before the switch, so all
        // kinds share these two steps.
        Composer composer2 = (Composer) composer;
        ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                AboutScreenKt.AboutContent(this.viewModel, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                SkeletonScreens.Footer(this.viewModel, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                PanelKt.Panel(this.viewModel, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

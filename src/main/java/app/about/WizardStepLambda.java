package app.about;

import app.gesture.coroutine.AppServices;

import app.panel.PanelKt;

import app.ui.skeleton.SkeletonScreens;

import i0.r_2;

import v7.A_2;

/**
 * Restart lambda for composables taking services and a modifier. Kind 0 is AboutContent, 1 is
 * Footer and any other kind is Panel.
 */
public final class WizardStepLambda implements J7.n_2 {
    public final int kind;
    public final AppServices viewModel;
    public final r_2 modifier;
    public final int changed;

    public WizardStepLambda(AppServices appServices, r_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.viewModel = appServices;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        W.m_2 composer2 = (W.m_2) composer;
        ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                // The captured flags are re-sent with bit 0 set on every re-call.
                AboutScreenKt.AboutContent(this.viewModel, this.modifier, composer2, W.d_2.a0(this.changed | 1));
                return A_2.a;
            case 1:
                SkeletonScreens.Footer(this.viewModel, this.modifier, composer2, W.d_2.a0(this.changed | 1));
                return A_2.a;
            default:
                PanelKt.Panel(this.viewModel, this.modifier, composer2, W.d_2.a0(this.changed | 1));
                return A_2.a;
        }
    }
}

package app.about;

import app.settings2.SettingsScreenKt;

import v7.A_2;

/**
 * Restart lambda for the two labels that take no arguments. Kind 0 calls VersionLabel and any
 * other value calls utilityLabel.
 */
public final class WizardNavLambda implements J7.n_2 {
    public final int changed;
    public final int kind;

    public WizardNavLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        W.m_2 composer2 = (W.m_2) composer;
        ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                AboutScreenKt.VersionLabel(composer2, W.d_2.a0(this.changed | 1));
                return A_2.a;
            default:
                SettingsScreenKt.utilityLabel(composer2, W.d_2.a0(this.changed | 1));
                return A_2.a;
        }
    }
}

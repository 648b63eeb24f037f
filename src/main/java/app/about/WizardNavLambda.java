/*
 * Redraws one of two labels with a Composer: kind 0 draws VersionLabel and every other kind draws
 * utilityLabel. Each gets the captured flags with bit 0 set.
 */
package app.about;

import app.presets.SettingsScreenKt;

import kotlin.Unit;

public final class WizardNavLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int kind;

    /**
     * Kind comes second here although the fields list it last. There is no range check, so any
     * unknown kind draws utilityLabel.
     */
    public WizardNavLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                AboutScreenKt.VersionLabel(composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.utilityLabel(composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Stores the arguments of one AboutRow call, so that invoking it with a Composer and an int
 * redraws that row with the same values.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WizardItemLambda implements Function2 {
    public final ImageVector icon;
    public final long iconColor;
    public final long background;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changed;

    /**
     * The two colors arrive as raw longs and are passed on unchanged.
     */
    public WizardItemLambda(ImageVector icon, long iconColor, long background, String title, String subtitle, Function0 onClick, int changed) {
        this.icon = icon;
        this.iconColor = iconColor;
        this.background = background;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Number) obj).intValue();
        // The int argument is read and dropped. Only the flags captured at construction, with bit
        // 0 set and passed through updateChangedFlags, reach AboutRow.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AboutScreenKt.AboutRow(this.icon, this.iconColor, this.background, this.title, this.subtitle, this.onClick, composer2, flags);
        return Unit.INSTANCE;
    }
}

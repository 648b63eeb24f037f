package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AboutRow. It keeps every argument so the row is called again with the same
 * values.
 */
public final class WizardItemLambda implements Function2 {
    public final ImageVector host;
    public final long id1;
    public final long id2;
    public final String name;
    public final String tag;
    public final Function0 action;
    public final int changed;

    public WizardItemLambda(ImageVector host, long id1, long id2, String name, String tag, Function0 action, int changed) {
        this.host = host;
        this.id1 = id1;
        this.id2 = id2;
        this.name = name;
        this.tag = tag;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Number) obj).intValue();
        // The original changed bits are kept, and bit 0 is added.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AboutScreenKt.AboutRow(this.host, this.id1, this.id2, this.name, this.tag, this.action, composer2, flags);
        return Unit.INSTANCE;
    }
}

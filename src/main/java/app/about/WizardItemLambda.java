package app.about;

import v7.A_2;

/**
 * Restart lambda for AboutRow. It keeps every argument so the row is called again with the same
 * values.
 */
public final class WizardItemLambda implements J7.n_2 {
    public final v0.f_2 host;
    public final long id1;
    public final long id2;
    public final String name;
    public final String tag;
    public final J7.a_2 action;
    public final int changed;

    public WizardItemLambda(v0.f_2 host, long id1, long id2, String name, String tag, J7.a_2 action, int changed) {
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
        W.m_2 composer2 = (W.m_2) composer;
        ((Number) obj).intValue();
        // The original changed bits are kept, and bit 0 is added.
        int flags = W.d_2.a0(this.changed | 1);
        AboutScreenKt.AboutRow(this.host, this.id1, this.id2, this.name, this.tag, this.action, composer2, flags);
        return A_2.a;
    }
}

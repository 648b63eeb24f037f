package app.onboarding;

import S.I1_2;

import V0.FontWeight;

import W.Composer;

import W.ComposerImpl;

import J7.Function2;

import v7.Unit;

public final class QuickSetupContent implements Function2 {
    public static final QuickSetupContent INSTANCE = new QuickSetupContent();

    @Override // J7.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer other = (Composer) p0;
        ComposerImpl composerImpl;
        // Skips only when the low two bits of the changed mask equal 2 and the composer is
        // skipping. Otherwise it emits the "Quick Setup" title.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) other).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            I1_2.b("Quick Setup", null, 0L, 0L, null, FontWeight.F, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, other, 196614, 0, 131038);
        }
        return Unit.INSTANCE;
    }
}

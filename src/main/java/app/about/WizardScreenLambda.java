package app.about;

import app.frame.AppFrameKt;

import app.gesture.coroutine.AboutRoute;
import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.IntroductionWizard;
import app.gesture.coroutine.SettingsRoute;
import app.gesture.coroutine.SkeletonRoute;

import app.gesture.settings.BrightnessMode;
import app.gesture.settings.EdgeSideData;

import app.onboarding.OnboardingScreensKt;

import app.settings.gesture.GestureSettingsUi;

import app.settings2.SettingsScreenKt;

import app.ui.skeleton.SkeletonScreens;

import i0.r_2;

import v7.A_2;

/**
 * Shared restart lambda for several screens. kind picks which composable is called again with the
 * three captured arguments.
 */
public final class WizardScreenLambda implements J7.n_2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int changed;
    public final int kind;

    public WizardScreenLambda(Object obj, Object obj2, Object obj3, int changed, int kind) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Each kind expects arg0 to arg2 of specific types. A constructor call with mismatched
        // arguments fails here with ClassCastException.
        switch (this.kind) {
            case 0:
                W.m_2 composer2 = (W.m_2) composer;
                ((Number) obj).intValue();
                // Every branch passes the captured flags with bit 0 set through W.d_2.a0 before
                // the call.
                AboutScreenKt.AboutScreen((AppServices) this.arg0, (AboutRoute) this.arg1, (r_2) this.arg2, composer2, W.d_2.a0(this.changed | 1));
                return A_2.a;
            case 1:
                W.m_2 composer3 = (W.m_2) composer;
                ((Number) obj).intValue();
                GestureSettingsUi.BrightnessModeSelector((String) this.arg0, (BrightnessMode) this.arg1, (J7.k_2) this.arg2, composer3, W.d_2.a0(this.changed | 1));
                return A_2.a;
            case 2:
                W.m_2 composer4 = (W.m_2) composer;
                ((Number) obj).intValue();
                SkeletonScreens.RouteScreen((AppServices) this.arg0, (SkeletonRoute) this.arg1, (r_2) this.arg2, composer4, W.d_2.a0(this.changed | 1));
                return A_2.a;
            case 3:
                W.m_2 composer5 = (W.m_2) composer;
                ((Number) obj).intValue();
                int flags = W.d_2.a0(this.changed | 1);
                SkeletonScreens.Badge((AppServices) this.arg0, (EdgeSideData) this.arg1, (r_2) this.arg2, composer5, flags);
                return A_2.a;
            case 4:
                W.m_2 composer6 = (W.m_2) composer;
                ((Number) obj).intValue();
                int flags2 = W.d_2.a0(this.changed | 1);
                SettingsScreenKt.routeScaffold((AppServices) this.arg0, (SettingsRoute) this.arg1, (r_2) this.arg2, composer6, flags2);
                return A_2.a;
            case 5:
                W.m_2 composer7 = (W.m_2) composer;
                ((Number) obj).intValue();
                int flags3 = W.d_2.a0(this.changed | 1);
                OnboardingScreensKt.OnboardingRoute((AppServices) this.arg0, (IntroductionWizard) this.arg1, (r_2) this.arg2, composer7, flags3);
                return A_2.a;
            // Any kind outside 0 to 5 lands here, so an unexpected kind renders AppFrame instead
            // of failing.
            default:
                W.m_2 composer8 = (W.m_2) composer;
                ((Number) obj).intValue();
                int flags4 = W.d_2.a0(this.changed | 1);
                AppFrameKt.AppFrame((AppServices) this.arg0, (d.m_2) this.arg1, (e0.b_2) this.arg2, composer8, flags4);
                return A_2.a;
        }
    }
}

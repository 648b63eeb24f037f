/*
 * Re-runs one composable screen call, chosen by kind, from values captured at construction. Three
 * untyped arguments carry the call's first three parameters and are cast per kind in invoke, so
 * each constructor call must supply the types its kind's branch expects. Kind 0 maps to
 * AboutScreen, 1 to SlideActionSelector, 2 to RouteScreen, 3 to Badge, 4 to routeScaffold, 5 to
 * OnboardingRoute, and any other kind to AppFrame.
 */
package app.about;

import app.frame.AppFrameKt;

import app.gesture.coroutine.AboutRoute;
import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.IntroductionWizard;
import app.gesture.coroutine.SettingsRoute;
import app.gesture.coroutine.SkeletonRoute;

import app.gesture.settings.SlideAction;
import app.gesture.settings.EdgeSideData;

import app.onboarding.OnboardingScreensKt;

import app.settings.gesture.GestureSettingsUi;

import app.presets.SettingsScreenKt;

import app.ui.skeleton.SkeletonScreens;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class WizardScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * AppServices in every branch except kind 1, where it is the String passed to
     * SlideActionSelector.
     */
    public final Object arg0;
    /**
     * An AboutRoute, SkeletonRoute, SettingsRoute or IntroductionWizard for kinds 0, 2, 4 and 5; a
     * SlideAction for kind 1; EdgeSideData for kind 3; and a ComponentActivity for any other kind.
     */
    public final Object arg1;
    /**
     * A Modifier for kinds 0, 2, 3, 4 and 5, a Function1 callback for kind 1, and a Function2 for
     * any other kind.
     */
    public final Object arg2;
    public final int changed;
    public final int kind;

    /**
     * Nothing ties kind to the argument types, so a mismatch shows up only as a ClassCastException
     * when invoke runs.
     */
    public WizardScreenLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The second argument is read as a Number and its value dropped. Only the captured
                // flags reach the callee.
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Number) changedArg).intValue();
                // Every branch passes the captured flags with bit 0 set through updateChangedFlags before
                // the call.
                AboutScreenKt.AboutScreen((AppServices) this.arg0, (AboutRoute) this.arg1, (Modifier) this.arg2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Number) changedArg).intValue();
                GestureSettingsUi.SlideActionSelector((String) this.arg0, (SlideAction) this.arg1, (kotlin.jvm.functions.Function1) this.arg2, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer;
                ((Number) changedArg).intValue();
                SkeletonScreens.RouteScreen((AppServices) this.arg0, (SkeletonRoute) this.arg1, (Modifier) this.arg2, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composer;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Badge also takes BoxScopeInstance as its receiver and a trailing 0, an extra int
                // that only this branch and kind 4 pass.
                SkeletonScreens.Badge(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, (AppServices) this.arg0, (EdgeSideData) this.arg1, (Modifier) this.arg2, composer5, flags, 0);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composer;
                ((Number) changedArg).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Like Badge, routeScaffold takes one more int after the flags, here always 0.
                SettingsScreenKt.routeScaffold((AppServices) this.arg0, (SettingsRoute) this.arg1, (Modifier) this.arg2, composer6, flags2, 0);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composer;
                ((Number) changedArg).intValue();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreensKt.OnboardingRoute((AppServices) this.arg0, (IntroductionWizard) this.arg1, (Modifier) this.arg2, composer7, flags3);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composer;
                ((Number) changedArg).intValue();
                int flags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 6 and every kind outside 0 to 5 end here and draw AppFrame.
                AppFrameKt.AppFrame((AppServices) this.arg0, (androidx.activity.ComponentActivity) this.arg1, (kotlin.jvm.functions.Function2) this.arg2, composer8, flags4);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of four click actions, chosen by kind, over three untyped arguments whose roles depend
 * on kind. Kinds 0 and 3 launch a job on the scope held in arg0. Kinds 1 and 2 pass arg1 to the
 * callback held in arg0 and then set the state in arg2 to false.
 */
package app.about;

import android.content.Context;

import app.gesture.coroutine.AppServices;

import app.gesture.settings.SlideAction;
import app.gesture.settings.EdgePos;
import app.gesture.settings.ClickAction;

import app.settings.gesture.GestureSettingsUi;

import app.ui.skeleton.EdgeConfigJob;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

public final class WizardCoroutineAction implements kotlin.jvm.functions.Function0 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    // Launches the edge config job; services go to arg2, the config to arg1.
    public WizardCoroutineAction(kotlinx.coroutines.CoroutineScope scope, AppServices appServices, EdgePos config) {
        // Kind 3 has no case of its own, so invoke reaches it through the default branch.
        this.kind = 3;
        this.arg0 = scope;
        this.arg2 = appServices;
        this.arg1 = config;
    }

    /**
     * Types are checked only by the casts in invoke. Arguments that do not fit the kind fail there
     * with ClassCastException, not here.
     */
    public WizardCoroutineAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.arg0, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReplayIntroJob((Context) this.arg1, (AppServices) this.arg2, null));
                return unit;
            // The state changes only after the callback returns normally; if the callback throws,
            // the state is left as it was.
            case 1:
                ((kotlin.jvm.functions.Function1) this.arg0).invoke((ClickAction) this.arg1);
                ((androidx.compose.runtime.MutableState) this.arg2).setValue(Boolean.FALSE);
                return unit;
            case 2:
                ((kotlin.jvm.functions.Function1) this.arg0).invoke((SlideAction) this.arg1);
                ((androidx.compose.runtime.MutableState) this.arg2).setValue(Boolean.FALSE);
                return unit;
            default:
                BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.arg0, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EdgeConfigJob((AppServices) this.arg2, (EdgePos) this.arg1, null));
                return unit;
        }
    }
}

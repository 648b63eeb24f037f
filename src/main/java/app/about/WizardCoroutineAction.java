package app.about;

import android.content.Context;

import app.gesture.coroutine.AppServices;

import app.gesture.settings.BrightnessMode;
import app.gesture.settings.EdgeConfig;
import app.gesture.settings.GestureOption;

import app.settings.gesture.GestureSettingsUi;

import app.ui.skeleton.EdgeConfigJob;

import d9.y_2;

import v7.A_2;

/**
 * Parameterless action. kind selects the branch and decides how arg0 to arg2 are cast.
 */
public final class WizardCoroutineAction implements J7.a_2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    // Launches the edge config job; services go to arg2, the config to arg1.
    public WizardCoroutineAction(i9.c_2 scope, AppServices appServices, EdgeConfig config) {
        this.kind = 3;
        this.arg0 = scope;
        this.arg2 = appServices;
        this.arg1 = config;
    }

    /**
     * Kind 0 takes scope, Context and services. Kinds 1 and 2 take a callback, the chosen value
     * and a Boolean state holder.
     */
    public WizardCoroutineAction(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final Object invoke() {
        A_2 unit = A_2.a;
        switch (this.kind) {
            case 0:
                y_2.t((i9.c_2) this.arg0, null, null, new ContextActionJob((Context) this.arg1, (AppServices) this.arg2, null), 3);
                return unit;
            case 1:
                ((J7.k_2) this.arg0).invoke((GestureOption) this.arg1);
                int stability = GestureSettingsUi.stability;
                ((W.Y_2) this.arg2).setValue(Boolean.FALSE);
                return unit;
            case 2:
                ((J7.k_2) this.arg0).invoke((BrightnessMode) this.arg1);
                int stability2 = GestureSettingsUi.stability;
                ((W.Y_2) this.arg2).setValue(Boolean.FALSE);
                return unit;
            // This branch handles kind 3 from the three-argument constructor and any other
            // unlisted kind.
            default:
                y_2.t((i9.c_2) this.arg0, null, null, new EdgeConfigJob((AppServices) this.arg2, (EdgeConfig) this.arg1, null), 3);
                return unit;
        }
    }
}

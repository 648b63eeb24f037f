package app.onboarding;

import android.content.Context;
import android.provider.Settings;

import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.IntroductionWizard;
import app.gesture.coroutine.WizardStep;

import d9.y_2;

import g9.W_2;

import i9.c_2;

import J7.Function0;

import app.strings.Strings;

import T9.ComponentColors;

import x7.MapBuilder;

import y9.Store;

import v7.Unit;

/**
 * Proceeds only when the app may both draw overlays and write system settings. Otherwise a
 * coroutine handling the denial is launched.
 */
public final class OverlayPermissionCheck implements Function0 {
    public final AppServices appServices;
    public final Context context;
    public final c_2 scope;
    public final Strings strings;
    public final IntroductionWizard wizard;

    public OverlayPermissionCheck(Context context, c_2 scope, AppServices appServices, IntroductionWizard wizard, Strings strings) {
        this.context = context;
        this.scope = scope;
        this.appServices = appServices;
        this.wizard = wizard;
        this.strings = strings;
    }

    @Override
    public final Object invoke() {
        if (Settings.canDrawOverlays(this.context) && Settings.System.canWrite(this.context)) {
            AppServices appServices = this.appServices;
            W_2 state = appServices.getDataStore().state;
            // Copy-on-write compare-and-set loop. It copies the current Store, sets "f.activated",
            // and retries if another writer replaced the state in the meantime.
            while (true) {
                Object value = state.getValue();
                MapBuilder builder = new MapBuilder();
                builder.putAll((Store) value);
                ComponentColors.put(builder, "f.activated", Boolean.TRUE);
                if (state.compareAndSet(value, new Store(builder.build()))) {
                    // The launch and the navigation to the Presets step run once, only after the
                    // update succeeded.
                    y_2.t(this.scope, null, null, new ActivateOverlayCoroutine(this.appServices, null), 3);
                    this.appServices.getNavController().navigate(new IntroductionWizard(WizardStep.Presets));
                    break;
                }
            }
        } else {
            y_2.t(this.scope, null, null, new OverlayDeniedCoroutine(this.appServices, this.strings, null), 3);
        }
        return Unit.INSTANCE;
    }
}

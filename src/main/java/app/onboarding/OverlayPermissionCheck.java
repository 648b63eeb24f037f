/*
 * Click handler for the overlay permission step. When the app may both draw overlays and write
 * system settings, it sets "f.activated" in the shared JSON settings, starts
 * ActivateOverlayCoroutine in the given scope and moves the wizard to its Presets step. Otherwise
 * it only starts OverlayDeniedCoroutine with the strings. Either way it returns Unit at once,
 * because the coroutines are launched and not awaited.
 */
package app.onboarding;

import android.content.Context;
import android.provider.Settings;

import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.IntroductionWizard;
import app.gesture.coroutine.WizardStep;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import app.strings.Strings;

import app.settings.PrefsKt;

import kotlin.collections.builders.MapBuilder;

import kotlinx.serialization.json.JsonObject;

import kotlin.Unit;

public final class OverlayPermissionCheck implements Function0 {
    public final AppServices appServices;
    public final Context context;
    public final CoroutineScope scope;
    public final Strings strings;
    public final IntroductionWizard wizard;

    public OverlayPermissionCheck(Context context, CoroutineScope scope, AppServices appServices, IntroductionWizard wizard, Strings strings) {
        this.context = context;
        this.scope = scope;
        this.appServices = appServices;
        this.wizard = wizard;
        this.strings = strings;
    }

    @Override
    public final Object invoke() {
        // Both checks must pass. If either permission is missing, for example overlays granted but
        // system-setting writes not, the denied branch runs and no setting is written.
        if (Settings.canDrawOverlays(this.context) && Settings.System.canWrite(this.context)) {
            AppServices appServices = this.appServices;
            MutableStateFlow state = appServices.getDataStore().state;
            // Copy-on-write compare-and-set loop. It copies the current settings, sets "f.activated",
            // and retries if another writer replaced the state in the meantime.
            while (true) {
                Object value = state.getValue();
                MapBuilder builder = new MapBuilder();
                builder.putAll((JsonObject) value);
                PrefsKt.putBoolean(builder, "f.activated", Boolean.TRUE);
                if (state.compareAndSet(value, new JsonObject(builder.build()))) {
                    // The launch and the navigation sit in the successful compare-and-set branch,
                    // so retries still start the coroutine only once. The default start only
                    // schedules the coroutine, so the navigation may happen before it runs.
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivateOverlayCoroutine(this.appServices, null));
                    this.appServices.getNavigator().navigate(new IntroductionWizard(WizardStep.Presets));
                    break;
                }
            }
        } else {
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OverlayDeniedCoroutine(this.appServices, this.strings, null));
        }
        return Unit.INSTANCE;
    }
}

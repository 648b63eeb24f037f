package app.about;

import app.datastore.SettingsStore;

import app.gesture.coroutine.AboutRoute;
import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.DetailRoute;
import app.gesture.coroutine.MainRoute;
import app.gesture.coroutine.OptionsRoute;
import app.gesture.coroutine.SettingsRoute;
import app.gesture.coroutine.SkeletonRoute;

import app.settings.PrefsKt;

import app.sequence.TransformFunction;

import kotlinx.serialization.json.JsonObject;

import app.gesture.coroutine.AppServicesScreensKt;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

/**
 * Actions chosen by kind. Kinds 0, 1, 2, 7, 10 and 13 call pop(). Kinds 3 to 6, 11 and 12 push
 * their route.
 */
public final class WizardStepAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AppServices viewModel;

    public WizardStepAction(AppServices appServices, int kind) {
        this.kind = kind;
        this.viewModel = appServices;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.getNavigator().pop();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.getNavigator().pop();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.getNavigator().pop();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.getNavigator().push(SkeletonRoute.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.getNavigator().push(OptionsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.getNavigator().push(SettingsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.getNavigator().push(AboutRoute.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.getNavigator().pop();
                return Unit.INSTANCE;
            case 8:
                TransformFunction transformFunction = new TransformFunction(6);
                // Kinds 8 and 9 differ only in the TransformFunction code given to the store
                // update.
                AppServicesScreensKt.transformPositions(this.viewModel, transformFunction);
                return Unit.INSTANCE;
            case 9:
                TransformFunction transformFunction2 = new TransformFunction(7);
                AppServicesScreensKt.transformPositions(this.viewModel, transformFunction2);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.getNavigator().pop();
                return Unit.INSTANCE;
            case 11:
                this.viewModel.getNavigator().push(DetailRoute.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.viewModel.getNavigator().push(DetailRoute.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.viewModel.getNavigator().pop();
                return Unit.INSTANCE;
            default:
                // Marks the intro wizard as done, clears the back stack and opens the main route.
                AppServices appServices = this.viewModel;
                SettingsStore dataStore = appServices.getDataStore();
                kotlinx.coroutines.flow.MutableStateFlow<JsonObject> stateFlow;
                Object obj;
                JsonObject store;
                java.util.LinkedHashMap<String, JsonElement> builder;
                java.util.Map<String, JsonElement> built;
                // The stored map is never changed in place. Each pass copies the latest read, sets
                // wiz.intro and repeats while compareAndSet rejects the old value and new settings.
                do {
                    stateFlow = dataStore.state;
                    obj = stateFlow.getValue();
                    store = (JsonObject) obj;
                    builder = new java.util.LinkedHashMap<>();
                    builder.putAll(store);
                    // Readers of this flag must use the same "wiz.intro" key.
                    PrefsKt.putBoolean(builder, "wiz.intro", Boolean.TRUE);
                    built = builder;
                } while (!stateFlow.compareAndSet(store, new JsonObject(built)));
                // Calls pop() until it returns false. The loop does not end if pop() never returns
                // false.
                while (appServices.getNavigator().pop()) {
                }
                // Runs only after the loop, so MainRoute is the last route pushed.
                appServices.getNavigator().push(MainRoute.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

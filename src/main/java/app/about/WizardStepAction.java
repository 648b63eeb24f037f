package app.about;

import app.datastore.SettingsStore;

import app.gesture.coroutine.AboutRoute;
import app.gesture.coroutine.AppServices;
import app.gesture.coroutine.DetailRoute;
import app.gesture.coroutine.MainRoute;
import app.gesture.coroutine.OptionsRoute;
import app.gesture.coroutine.SettingsRoute;
import app.gesture.coroutine.SkeletonRoute;

import app.prefs.PrefsKt;

import app.sequence.TransformFunction;

import app.state.Store;

import app.transform.StoreTransform;

import app.update.StoreUpdates;

import v7.A_2;

/**
 * Actions chosen by kind. Kinds 0, 1, 2, 7, 10 and 13 call a(). Kinds 3 to 6, 11 and 12 pass a
 * route to b.
 */
public final class WizardStepAction implements J7.a_2 {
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
                this.viewModel.getNavController().a();
                return A_2.a;
            case 1:
                this.viewModel.getNavController().a();
                return A_2.a;
            case 2:
                this.viewModel.getNavController().a();
                return A_2.a;
            case 3:
                this.viewModel.getNavController().b(SkeletonRoute.a);
                return A_2.a;
            case 4:
                this.viewModel.getNavController().b(OptionsRoute.a);
                return A_2.a;
            case 5:
                this.viewModel.getNavController().b(SettingsRoute.a);
                return A_2.a;
            case 6:
                this.viewModel.getNavController().b(AboutRoute.a);
                return A_2.a;
            case 7:
                this.viewModel.getNavController().a();
                return A_2.a;
            case 8:
                TransformFunction transformFunction = new TransformFunction(6);
                // Kinds 8 and 9 differ only in the TransformFunction code given to the store
                // update.
                StoreUpdates.update(this.viewModel.getDataStore(), new StoreTransform(0, transformFunction));
                return A_2.a;
            case 9:
                TransformFunction transformFunction2 = new TransformFunction(7);
                StoreUpdates.update(this.viewModel.getDataStore(), new StoreTransform(0, transformFunction2));
                return A_2.a;
            case 10:
                this.viewModel.getNavController().a();
                return A_2.a;
            case 11:
                this.viewModel.getNavController().b(DetailRoute.a);
                return A_2.a;
            case 12:
                this.viewModel.getNavController().b(DetailRoute.a);
                return A_2.a;
            case 13:
                this.viewModel.getNavController().a();
                return A_2.a;
            default:
                // Marks the intro wizard as done, clears the back stack and opens the main route.
                AppServices appServices = this.viewModel;
                SettingsStore dataStore = appServices.getDataStore();
                g9.W_2 stateFlow;
                Object obj;
                Store store;
                x7.e_2 builder;
                x7.e_2 built;
                // The stored map is never changed in place. Each pass copies a fresh read, sets
                // wiz.intro and repeats while k rejects the old value and the new Store.
                do {
                    stateFlow = dataStore.state;
                    obj = stateFlow.getValue();
                    store = (Store) obj;
                    builder = new x7.e_2();
                    builder.putAll(store);
                    // Readers of this flag must use the same "wiz.intro" key.
                    PrefsKt.putValue(builder, "wiz.intro", Boolean.TRUE);
                    built = builder.b();
                } while (!stateFlow.k(obj, new Store(built)));
                // Calls a() until it returns false. The loop does not end if a() never returns
                // false.
                while (appServices.getNavController().a()) {
                }
                // Runs only after the loop, so MainRoute is the last route passed to b.
                appServices.getNavController().b(MainRoute.a);
                return A_2.a;
        }
    }
}

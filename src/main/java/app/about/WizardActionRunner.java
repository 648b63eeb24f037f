package app.about;

import app.gesture.coroutine.AppServices;

import d9.y_2;

import v7.A_2;

/**
 * Click handler that starts a job on scope. Kind 0 is a bug report, 1 is contact, 2 is a services
 * launch and any other kind is a services refresh.
 */
public final class WizardActionRunner implements J7.a_2 {
    public final int kind;
    public final i9.c_2 scope;
    public final AppServices viewModel;

    public WizardActionRunner(i9.c_2 scope, AppServices appServices, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = appServices;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new job object is built on every click, with null as its continuation.
                y_2.t(this.scope, null, null, new FeedbackLauncher("Bug Report", "", this.viewModel, null), 3);
                return A_2.a;
            case 1:
                y_2.t(this.scope, null, null, new FeedbackLauncher("Contact Us", "", this.viewModel, null), 3);
                return A_2.a;
            case 2:
                y_2.t(this.scope, null, null, new ServicesLaunchJob(this.viewModel, null), 3);
                return A_2.a;
            default:
                y_2.t(this.scope, null, null, new ServicesRefreshJob(this.viewModel, null), 3);
                return A_2.a;
        }
    }
}

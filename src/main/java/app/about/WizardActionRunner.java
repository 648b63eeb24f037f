/*
 * Turns a click into a background job. invoke picks one of four job objects by kind, hands each
 * the shared AppServices, and launches it on the captured scope. It does not wait for the job or
 * keep the returned Job.
 */
package app.about;

import app.gesture.coroutine.AppServices;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

/**
 * Click handler that starts a job on scope. Kind 0 is a bug report, 1 is contact, 2 opens the
 * website and any other kind opens the source code.
 */
public final class WizardActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppServices viewModel;

    /**
     * Argument order differs from field order: scope, then services, then kind. Kind is not
     * range-checked, so any value outside 0 to 2 selects the source-code job.
     */
    public WizardActionRunner(kotlinx.coroutines.CoroutineScope scope, AppServices appServices, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = appServices;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An empty context and DEFAULT start mean the job runs in the scope's own context
                // and is scheduled at once. Kinds 0 and 1 differ only in the title string.
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedbackLauncher("Bug Report", "", this.viewModel, null));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedbackLauncher("Contact Us", "", this.viewModel, null));
                return Unit.INSTANCE;
            case 2:
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenWebsiteJob(this.viewModel, null));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenSourceCodeJob(this.viewModel, null));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds the About screen's jobs, each a suspend function of a CoroutineScope. One opens a mail
 * chooser with a fixed subject and body, two open a fixed web address through AppServices.openUrl,
 * and one pushes the introduction's first step onto the navigator. None of them uses the scope it
 * is given, and each acts once per call.
 */
package app.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.IntroductionWizard
import app.gesture.coroutine.WizardStep
import app.gesture.coroutine.OpenUrlRequest
import app.gesture.coroutine.openUrl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The About screen's jobs, as WizardActionRunner launches them.

// Placeholders: the code names no address for the website and the source code.
const val WEBSITE_URL = "https://example.com/"
const val SOURCE_URL = "https://example.com/source"

/** "Bug Report" and "Contact Us": a mail with [subject] and [body], in the mail app the user picks. */
class FeedbackLauncher(
    private val subject: String,
    private val body: String,
    private val services: AppServices,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ACTION_SENDTO with a bare "mailto:" URI names no recipient and is matched only by apps
        // that handle mailto links, so the chooser lists mail apps; the subject also titles the
        // chooser.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        // The start goes through the application context, not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed for the platform to allow it.
        services.application.startActivity(Intent.createChooser(mail, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The website row. */
class OpenWebsiteJob(private val services: AppServices, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = services.openUrl(OpenUrlRequest(WEBSITE_URL))
}

/** The source code row. */
class OpenSourceCodeJob(private val services: AppServices, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = services.openUrl(OpenUrlRequest(SOURCE_URL))
}

/** "Replay intro": the introduction again from its first step. */
class ReplayIntroJob(context: Context, private val services: AppServices, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The first step is pushed on top of the current stack, so popping it returns to the screen
     * below.
     */
    override suspend fun invoke(scope: CoroutineScope) = services.navigator.push(IntroductionWizard(WizardStep.Start))
}

/*
 * Wires the introduction's steps to the navigator and to the onboarding coroutines. run casts a
 * stored body to a suspend lambda and runs it inside coroutineScope. Each step therefore returns
 * only once that body, and any coroutines it launched in that scope, have finished.
 */
package app.gesture.coroutine

import app.onboarding.IntroCoroutine
import app.onboarding.OverlayPermissionCheck
import app.onboarding.PermissionsSetupCoroutine
import app.strings.L10n
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The introduction's steps as OnboardingRoute calls them; the bodies are the compiled coroutines
// and click handlers in app.onboarding.

@Suppress("UNCHECKED_CAST")
private suspend fun run(body: Any) = coroutineScope { (body as suspend CoroutineScope.() -> Any?).invoke(this) }

/** Step 0 gives way to the Permissions step, so Back from there leaves the introduction. */
suspend fun AppServices.startSetup(route: IntroductionWizard) {
    // Popping first removes step 0 before the setup coroutine runs, so it is gone from the stack
    // whatever that coroutine pushes.
    navigator.pop()
    run(PermissionsSetupCoroutine(this, route, null))
}

/** Next on the Permissions step: activates the app and goes on, or shows that permissions are missing. */
suspend fun AppServices.nextStep(route: IntroductionWizard) = coroutineScope {
    // The strings are the current language's snapshot, so the check's messages stay in the
    // language that was active when Next was pressed.
    OverlayPermissionCheck(application, this, this@nextStep, route, L10n.l10nState.value.strings).invoke()
}

fun AppServices.showStep(step: IntroductionStep) = navigator.push(IntroductionWizard(step))

fun AppServices.exitSetup(route: IntroductionWizard) = navigator.back()

/** Finish on the Presets step (the preset chosen on the page is already stored): the last step. */
fun AppServices.applyPresets() = navigator.push(IntroductionWizard(WizardStep.Finish))

suspend fun AppServices.finishSetup() = run(IntroCoroutine(this, null))

/*
 * Shows a long snackbar when the overlay permission is missing, and opens the permission settings
 * only if its action is taken.
 */
package app.onboarding

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import app.environment.AppEnvironment
import app.gesture.coroutine.AppServices
import app.strings.Strings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Next on the Permissions step without them: "permissions not granted", with "open settings". */
class OverlayDeniedCoroutine(
    private val services: AppServices,
    private val strings: Strings,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the snackbar is dismissed or its action is pressed.
        val result = services.snackbarHostState.showSnackbar(
            strings.stmt.permissionsDenied, strings.stmt.openSettings, duration = SnackbarDuration.Long
        )
        // A dismissal or timeout gives SnackbarResult.Dismissed, which opens nothing.
        if (result == SnackbarResult.ActionPerformed) AppEnvironment.openPermissionSettings(services.application)
    }
}

/*
 * Supplies the presets screen's top bar, titled from the current language's presetsPage statement.
 * It also supplies a snackbar host bound to the app-wide SnackbarHostState, so any snackbar shown
 * through that shared state appears here.
 */
package app.presets

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import app.frame.RouteTopBar
import app.gesture.coroutine.AppServices
import app.strings.LocaleRegistry

/** The presets screen's title, with Back. */
@Composable
fun settingsTopBar(appServices: AppServices) = RouteTopBar(LocaleRegistry.current().strings.stmt.presetsPage, appServices)

/** The presets screen's snackbars: the app's host. */
@Composable
fun settingsSnackbarHost(appServices: AppServices) {
    SnackbarHost(appServices.snackbarHostState)
}

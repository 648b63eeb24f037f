/*
 * Wraps the permission rows in a column that scrolls when they outgrow the screen.
 */
package app.panel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.gesture.coroutine.AppServices
import app.setup.PermissionRows

/** The Permissions screen's panel (OptionsScreen): the permission rows, scrolling. */
@Composable
fun Panel(services: AppServices, modifier: Modifier) {
    // The caller's modifier comes first, so its size and padding apply before scrolling; the
    // scroll position survives recomposition.
    Column(modifier.verticalScroll(rememberScrollState())) { PermissionRows() }
}

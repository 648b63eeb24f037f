/*
 * Provides the shared title bar for route screens, plus two such screens. Permissions puts the
 * permission panel under the bar. The log lists the in-memory lines of the app's default
 * TaggedLogger and has a clear action. The bar's back arrow pops the navigator, as system Back
 * does in AppFrame.
 */
package app.frame

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gesture.coroutine.AppServices
import app.panel.Panel
import app.strings.appStrings
import logging.TaggedLogger

/** A route screen's title bar: Back pops the navigator, [actions] sit at the end. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteTopBar(title: String, services: AppServices, actions: @Composable () -> Unit = {}) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { services.navigator.pop() }) {
                // The arrow is auto-mirrored, so it points right in right-to-left languages; its
                // description is the localized back label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, appStrings().label.back)
            }
        },
        actions = { actions() }
    )
}

/** The Permissions screen (OptionsRoute): each permission, whether it is granted, and its settings page. */
@Composable
fun OptionsScreen(services: AppServices, modifier: Modifier) {
    Column(modifier) {
        RouteTopBar(appStrings().stmt.permissionsPage, services)
        Panel(services, Modifier)
    }
}

/** The log screen (DetailRoute): the lines the app's TaggedLogger keeps, newest last, and Clear. */
@Composable
fun LogScreen(services: AppServices, modifier: Modifier) {
    val buffer = TaggedLogger.defaults.buffer
    // collectAsState keeps the list in step with the buffer, so clearing it or adding lines
    // recomposes the screen.
    val lines by buffer.lines.collectAsState()
    val strings = appStrings()
    Column(modifier) {
        RouteTopBar(strings.stmt.logPage, services) {
            // Clear empties the shared buffer itself, so every reader of TaggedLogger.defaults
            // loses the lines, not just this screen.
            IconButton(onClick = { buffer.clear() }) { Icon(Icons.Filled.DeleteSweep, strings.label.clear_log) }
        }
        LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // Items are keyed by position, and the 12 sp monospace font keeps log columns lined
            // up.
            items(lines) { Text(it, fontFamily = FontFamily.Monospace, fontSize = 12.sp) }
        }
    }
}

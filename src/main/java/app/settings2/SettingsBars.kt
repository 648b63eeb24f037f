package app.settings2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.gesture.coroutine.AppServices
import app.strings.LocaleRegistry

/** The presets screen's title, with Back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun settingsTopBar(appServices: AppServices) {
    TopAppBar(
        title = { Text(LocaleRegistry.current().strings.stmt.presetsPage) },
        navigationIcon = {
            IconButton(onClick = { appServices.navController.pop() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        },
    )
}

/** The presets screen's snackbars: the app's host. */
@Composable
fun settingsSnackbarHost(appServices: AppServices) {
    SnackbarHost(appServices.snackbarHostState)
}

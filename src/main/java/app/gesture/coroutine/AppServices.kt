package app.gesture.coroutine

import app.datastore.SettingsStore
import android.app.Application
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Nullable fields start as null; lateinit fields throw if read before assignment.
 */
class AppServices {
    var coroutineScope: CoroutineScope? = null
    lateinit var ioScope: CoroutineScope
    var preferences: SettingsStore? = null
    lateinit var dataStore: SettingsStore
    var settingsStore: SettingsStore? = null
    lateinit var events: MutableSharedFlow<Any>
    var appEvents: SharedFlow<Any>? = null
    val navigator = Navigator()
    lateinit var snackbar: SnackbarHostState

    /** The app's scope, the settings flow and the snackbar host under the names their callers use. */
    val scope: CoroutineScope get() = ioScope
    val state get() = dataStore.state
    val snackbarHostState: SnackbarHostState get() = snackbar

    /** The application the services were made for (set at start); the screens' coroutines start the service and open settings pages with it. */
    lateinit var application: Application

    companion object {
        /** Makes the app's services; MainApplication calls it once at start. */
        suspend fun create(application: Application): AppServices = startApp(application)
    }
}

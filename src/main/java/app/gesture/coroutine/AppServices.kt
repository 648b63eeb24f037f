package app.gesture.coroutine

import app.datastore.SettingsStore as a_2
import android.app.Application
import androidx.compose.material3.SnackbarHostState as p1_2
import kotlinx.coroutines.CoroutineScope as x_2
import kotlinx.coroutines.flow.MutableSharedFlow as H_2
import kotlinx.coroutines.flow.SharedFlow as U_2
import kotlinx.coroutines.CoroutineScope as c_2
import app.datastore.SettingsStore as p_2

/**
 * Nullable fields start as null; lateinit fields throw if read before assignment.
 */
class AppServices {
    var coroutineScope: x_2? = null
    lateinit var ioScope: c_2
    var preferences: p_2? = null
    lateinit var dataStore: a_2
    var settingsStore: p_2? = null
    lateinit var eventbus: H_2<Any>
    var appEvents: U_2<Any>? = null
    val navController = Navigator()
    lateinit var snackbar: p1_2

    /** The app's scope, the settings flow and the snackbar host under the names their callers use. */
    val scope: x_2 get() = ioScope
    val state get() = dataStore.state
    val snackbarHostState: p1_2 get() = snackbar

    /** The application the services were made for (set at start); the screens' coroutines start the service and open settings pages with it. */
    lateinit var application: Application

    companion object {
        /** Makes the app's services; MainApplication calls it once at start. */
        suspend fun coalesce(application: Application): AppServices = startApp(application)
    }
}

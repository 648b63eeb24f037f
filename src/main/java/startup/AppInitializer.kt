/*
 * Builds a fresh AppServices and fills its fields in order; ioScope must be set before the
 * SettingsStore that receives it.
 */
package startup

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.datastore.SettingsStore
import app.gesture.coroutine.AppServices
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/** Makes the app's services at start: their scope, the settings read from the files dir, the snackbar host, the events bus. */
object AppInitializer {
  fun initialize(context: Context): AppServices {
    val services = AppServices()
    // SupervisorJob keeps one failed child from cancelling the scope's other coroutines.
    services.ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    services.dataStore = SettingsStore(File(context.filesDir, "settings.json"), services.ioScope)
    services.snackbar = SnackbarHostState()
    // extraBufferCapacity 1 lets one emission wait for slow subscribers without suspending the
    // emitter.
    services.events = MutableSharedFlow(extraBufferCapacity = 1)
    services.appEvents = services.events
    return services
  }
}

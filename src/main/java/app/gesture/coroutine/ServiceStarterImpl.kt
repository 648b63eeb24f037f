/*
 * Launches the overlay service's starter coroutine only when it is told the app is activated; a
 * false flag does nothing.
 */
package app.gesture.coroutine

import com.galberia.tech.edgifygesturecontrol.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the overlay service (ServiceStarterLambda) for a settings state that says the app is activated. */
class ServiceStarterImpl(private val application: MainApplication) {
    @Suppress("UNCHECKED_CAST")
    fun start(activated: Boolean) {
        if (activated) {
            // Runs on the scope held by MainApplication.services, not the caller's, and start
            // returns without waiting for it.
            MainApplication.services.scope.launch(block = ServiceStarterLambda(application, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

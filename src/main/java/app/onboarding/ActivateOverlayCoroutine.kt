/*
 * Hands activation off to ServiceStarterImpl with the activated flag fixed to true.
 */
package app.onboarding

import app.gesture.coroutine.AppServices
import app.gesture.coroutine.ServiceStarterImpl
import com.galberia.tech.edgifygesturecontrol.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Once the Permissions step has activated the app: the overlay service is started. */
class ActivateOverlayCoroutine(private val services: AppServices, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Throws ClassCastException unless application is a MainApplication, and returns as soon as
     * the starter is launched.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        ServiceStarterImpl(services.application as MainApplication).start(true)
}

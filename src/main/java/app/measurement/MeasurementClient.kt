package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.callback.ResultCallback
import app.compat.MeasurementCompat
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each call suspends until the ResultCallback built from its continuation resumes it.
 */
class MeasurementClient(context: Context) {
    /**
     * Looked up once per client; every call below goes through this manager.
     */
    private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * The permission lint check is suppressed for each call in this class.
     */
    @SuppressLint("MissingPermission")
    suspend fun registerAppSource(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(TopicsExecutor(0), ResultCallback(cont))
    }

    @SuppressLint("MissingPermission")
    suspend fun registerWebSource(uri: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                uri,
                TopicsExecutor(0),
                ResultCallback(cont),
            )
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun registerWebTriggerRequest(
        request: WebTriggerRequest,
    ) {
        suspendCancellableCoroutine<Any> {
            MeasurementCompat.prepareWebTriggerRequest()
            throw NullPointerException()
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun registerWebSourceRequest(
        request: RegistrationRequest,
    ) {
        suspendCancellableCoroutine<Any> {
            MeasurementCompat.prepareWebSourceRequest()
            throw NullPointerException()
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun registerInputEvent(uri: Uri, inputEvent: InputEvent) {
        // The input event is passed with the URI in one registerSource call, which resumes the
        // coroutine through its callback.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                uri,
                inputEvent,
                TopicsExecutor(0),
                ResultCallback(cont),
            )
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementCompat.prepareDeletionRequest()
            throw NullPointerException()
        }
    }
}

/*
 * Turns the callback-based MeasurementManager calls into suspend functions that return when the
 * platform reports an outcome. Each method passes a fresh TopicsExecutor(0) and a receiver made
 * from its continuation, so a platform error resumes the caller with that exception and success
 * resumes it with the result.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each call suspends until the outcome receiver built from its continuation resumes it.
 */
class MeasurementClient(context: Context) {
    /**
     * The non-null type makes construction throw if the system has no MeasurementManager service.
     */
    private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * The annotation only silences lint; callers still need the permission the platform checks at
     * run time. The returned Int is the platform's status code.
     */
    @SuppressLint("MissingPermission")
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(TopicsExecutor(0), cont.asOutcomeReceiver())
    }

    @SuppressLint("MissingPermission")
    suspend fun registerTrigger(uri: Uri) {
        // The register and delete calls discard the outcome value, so only completion or failure
        // matters. No cancellation handler is set, so cancelling the caller does not stop the
        // platform request.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                uri,
                TopicsExecutor(0),
                cont.asOutcomeReceiver(),
            )
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun registerWebTriggerRequest(
        request: WebTriggerRegistrationRequest,
    ) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerWebTrigger(request, TopicsExecutor(0), cont.asOutcomeReceiver())
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun registerWebSourceRequest(
        request: WebSourceRegistrationRequest,
    ) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerWebSource(request, TopicsExecutor(0), cont.asOutcomeReceiver())
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                uri,
                inputEvent,
                TopicsExecutor(0),
                cont.asOutcomeReceiver(),
            )
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.deleteRegistrations(request, TopicsExecutor(0), cont.asOutcomeReceiver())
        }
    }
}

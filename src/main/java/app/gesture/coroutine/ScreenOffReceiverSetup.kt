package app.gesture.coroutine

import android.content.Intent
import android.content.IntentFilter
import com.galberia.tech.edgifygesturecontrol.MainService
import com.galberia.tech.edgifygesturecontrol.receiver.ScreenOffBroadCastReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.job
import kotlinx.serialization.json.Json

suspend fun screenOffReceiverSetup(mainService: MainService) {

    // A false or missing preference stops the service before anything is registered.
    if (!((PreferenceFlow(mainService.controller.services.state, Json, 3).first() as Boolean?) ?: false)) {
        mainService.stopSelf()
        return
    }

    val screenOffBroadCastReceiver = ScreenOffBroadCastReceiver(controller = mainService.controller)
    mainService.registerReceiver(
        screenOffBroadCastReceiver,
        IntentFilter(Intent.ACTION_SCREEN_OFF)
    )

    // Unregister the receiver once the state's scope has completed
    mainService.controller.scope.coroutineContext.job.invokeOnCompletion {
        mainService.unregisterReceiver(screenOffBroadCastReceiver)
    }

    // Cancel the previous overlay job when a new one is emitted
    // Returning next makes it the previous for the following emission, so only the newest
    // stays active.
    MappedFlow(mainService.eventFlow, 5, PairZipLambda(3, 0, null)).launchIn(mainService.controller.scope)

    // Sets the initial size; configuration changes lay the windows out again.
    mainService.updateScreenSize()

    // Turning "f.activated" off stops the service.
    MappedFlow(PreferenceFlow(mainService.controller.services.state, Json, 2), 4, ServiceStopLambda(mainService, null))
        .launchIn(mainService.controller.scope)
}

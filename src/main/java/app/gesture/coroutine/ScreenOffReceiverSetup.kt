package app.gesture.coroutine

import android.content.Intent
import android.content.IntentFilter
import com.galberia.tech.edgifygesturecontrol.MainService
import com.galberia.tech.edgifygesturecontrol.receiver.ScreenOffBroadCastReceiver
import d9.d0_2
import g9.I_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.job
import y9.c_2

suspend fun screenOffReceiverSetup(mainService: MainService) {

    // A false or missing preference stops the service before anything is registered.
    if (!((I_2.j(PreferenceFlow(mainService.gestureState.settings().store().source, c_2.d, 3)) as Boolean?) ?: false)) {
        mainService.stopSelf()
        return
    }

    val screenOffBroadCastReceiver = ScreenOffBroadCastReceiver(state = mainService.gestureState)
    mainService.registerReceiver(
        screenOffBroadCastReceiver,
        IntentFilter(Intent.ACTION_SCREEN_OFF)
    )

    // Unregister the receiver once the state's scope has completed
    mainService.gestureState.scope().coroutineContext.job.invokeOnCompletion {
        mainService.unregisterReceiver(screenOffBroadCastReceiver)
    }

    // Cancel the previous overlay job when a new one is emitted
    MappedFlow(mainService.eventFlow, 5) { previous: d0_2, next: d0_2 ->
        previous.cancel()
        // Returning next makes it the previous for the following emission, so only the newest
        // stays active.
        next
    }.launchIn(mainService.gestureState.scope())

    // Sets the initial size before the preference listener below takes over updates.
    mainService.updateScreenSize()

    MappedFlow(PreferenceFlow(mainService.gestureState.settings().store().source, c_2.d, 2)) { _: Any? ->
        mainService.updateScreenSize()
    }.launchIn(mainService.gestureState.scope())
}

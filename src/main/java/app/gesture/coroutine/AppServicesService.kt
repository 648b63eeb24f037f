/*
 * Runs MainService's start and the two broadcast paths through the shared
 * MainApplication.services. Each path reads the current value of its flags with first() on a
 * PreferenceFlow, treats a missing value as false, and then acts once.
 */
package app.gesture.coroutine

import android.content.Context
import android.provider.Settings
import app.premium.PremiumFeature
import com.galberia.tech.edgifygesturecontrol.MainApplication
import com.galberia.tech.edgifygesturecontrol.MainService
import com.galberia.tech.edgifygesturecontrol.receiver.ScreenOffBroadCastReceiver
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/** MainService's start: the screen-off receiver, the edge windows and the stop when deactivated. */
suspend fun AppServices.Companion.setupScreenOffReceiver(service: MainService) = screenOffReceiverSetup(service)

/** At screen off, brightness goes back to automatic while "f.brightness_reset" is on and its feature available. */
suspend fun AppServices.Companion.handleScreenOffEvent(context: Context, receiver: ScreenOffBroadCastReceiver) {
    val services = MainApplication.services
    val reset = PreferenceFlow(services.state, Json, 6).first() as Boolean? ?: false
    // featureInForce may query billing, so it is asked only when the reset flag is on.
    if (reset && services.featureInForce(PremiumFeature.BRIGHTNESS_RESET)) {
        // Writing a system setting needs the write-settings grant that
        // AppEnvironment.canWriteSettings reports; without it the platform throws a
        // SecurityException.
        Settings.System.putInt(
            context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        )
        ScreenOffBroadCastReceiver.logger.i("Screen off: brightness set to automatic")
    } else {
        ScreenOffBroadCastReceiver.logger.d("Screen off: brightness reset is off")
    }
}

/** After boot, the service starts when "f.auto_boot" and "f.activated" are both on. */
suspend fun AppServices.Companion.handleBootAutoStart(context: Context) {
    val state = MainApplication.services.state
    val autoBoot = PreferenceFlow(state, Json, 5).first() as Boolean? ?: false
    val activated = PreferenceFlow(state, Json, 3).first() as Boolean? ?: false
    // start is called in every case with the combined flag: auto boot on with activation off
    // passes false.
    ServiceStarterImpl(context.applicationContext as MainApplication).start(autoBoot && activated)
}

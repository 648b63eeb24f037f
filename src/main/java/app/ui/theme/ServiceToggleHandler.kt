/*
 * Turns one switch change into a state update and a stored setting.
 */
package app.ui.theme

import androidx.compose.runtime.MutableState
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.setActivated

/**
 * The activation switch's change ([kind] 0): shows the new value in [state] and stores it as
 * "f.activated", which the app's start path follows by starting or stopping the service.
 */
class ServiceToggleHandler(
    private val services: AppServices,
    private val controller: Any?,
    private val state: MutableState<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    /**
     * The state must hold a Boolean. It is set before setActivated, so the switch shows the new
     * value at once.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(enabled: Boolean) {
        (state as MutableState<Boolean>).value = enabled
        services.setActivated(enabled)
    }
}

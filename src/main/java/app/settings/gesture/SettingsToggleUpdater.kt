package app.settings.gesture

import android.content.res.Resources
import app.gesture.settings.GestureSettings

class SettingsToggleUpdater(val flag: Boolean, val kind: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        // Kinds 0 to 3 cast the argument to GestureSettings and throw on null or another type; 4
        // and above fall to the Resources branch.
        return when (kind) {
            0->{
                (it as GestureSettings).copy(seekSteps = flag)
            }
            1->{
                (it as GestureSettings).copy(acceleration = flag)
            }
            2->{
                (it as GestureSettings).copy(toastEnabled = flag)
            }
            3->{
                (it as GestureSettings).copy(systemPanelEnabled = flag)
            }
            else->{
                // Takes Resources but only answers with the captured flag.
                it as Resources?
                flag
            }
        }
    }
}

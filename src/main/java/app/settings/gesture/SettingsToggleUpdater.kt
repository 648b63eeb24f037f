package app.settings.gesture

import android.content.res.Resources
import app.gesture.settings.EdgeCell

class SettingsToggleUpdater(val flag: Boolean, val kind: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        // Kinds 0 to 3 cast the argument to EdgeCell and throw on null or another type; 4
        // and above fall to the Resources branch.
        return when (kind) {
            0->{
                (it as EdgeCell).copy(seekSteps = flag)
            }
            1->{
                (it as EdgeCell).copy(acceleration = flag)
            }
            2->{
                (it as EdgeCell).copy(toastEnabled = flag)
            }
            3->{
                (it as EdgeCell).copy(systemPanelEnabled = flag)
            }
            else->{
                // Takes Resources but only answers with the captured flag.
                it as Resources?
                flag
            }
        }
    }
}

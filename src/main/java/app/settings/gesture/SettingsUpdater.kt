package app.settings.gesture

import app.gesture.settings.EdgeCell
import app.gesture.settings.SwipeAction

class SettingsUpdater(val value: SwipeAction, val kind: Int) : (EdgeCell) -> EdgeCell {
    override fun invoke(it: EdgeCell): EdgeCell {
        // Each kind replaces exactly one field through copy and keeps the rest; 5 and above or
        // negative kinds set swipeRightAction.
        return when (kind) {
            0->{
                it.copy(doubleClickAction = value)
            }
            1->{
                it.copy(swipeUpAction = value)
            }
            2->{
                it.copy(longClickAction = value)
            }
            3->{
                it.copy(swipeDownAction = value)
            }
            4->{
                it.copy(swipeLeftAction = value)
            }
            else->{
                it.copy(swipeRightAction = value)
            }
        }
    }
}

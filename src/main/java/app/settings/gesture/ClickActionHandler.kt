package app.settings.gesture

import app.premium.PremiumFeature
import app.gesture.settings.SwipeAction

class ClickActionHandler(
    val enabled: Boolean,
    val onClickCallback: (Any) -> Unit,
    val onEventCallback: (Any) -> Unit,
    val kind: Int,
) : (SwipeAction) -> Unit {
    override fun invoke(value: SwipeAction) {
        // kind 0 writes longClickAction and any other kind doubleClickAction; when disabled the value is dropped
        // and only the fixed PremiumFeature is reported.
        when (kind) {
            0->{
                if (enabled) {
                    onClickCallback(SettingsUpdater(value, 2))
                } else {
                    onEventCallback(PremiumFeature.LONG_CLICK_ACTION)
                }
            }
            else->{
                if (enabled) {
                    onClickCallback(SettingsUpdater(value,0))
                } else {
                    onEventCallback(PremiumFeature.DOUBLE_CLICK_ACTION)
                }
            }
        }
    }
}

package app.settings.gesture

import app.gesture.settings.EdgeCell

class SettingsSpacingUpdater(val amount: Int, val variant: Int) : (EdgeCell) -> EdgeCell {
    override fun invoke(it: EdgeCell): EdgeCell {
        // 0 sets speed, 1 height, any other variant vibrationStrength; amount is stored unchecked, so
        // negatives pass through.
        return when (variant) {
            0->{
                it.copy(speed = amount)
            }
            1->{
                it.copy(height = amount)
            }
            else->{
                it.copy(vibrationStrength = amount)
            }
        }
    }
}

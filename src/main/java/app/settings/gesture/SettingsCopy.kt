package app.settings.gesture

import app.gesture.settings.GestureSettings

// Copies the captured settings rather than the argument.
class SettingsCopy(val style: GestureSettings, val size: Int) : (GestureSettings) -> GestureSettings {
    override fun invoke(it: GestureSettings): GestureSettings {
        // Any field in which the argument differs is discarded; only fontSize changes.
        return style.copy(color = size)
    }
}

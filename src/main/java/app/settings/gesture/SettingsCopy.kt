package app.settings.gesture

import app.gesture.settings.GestureSettings

// Copies the captured settings rather than the argument.
class SettingsCopy(val edge: GestureSettings, val color: Int) : (GestureSettings) -> GestureSettings {
    override fun invoke(it: GestureSettings): GestureSettings {
        // Any field in which the argument differs is discarded; only color changes.
        return edge.copy(color = color)
    }
}

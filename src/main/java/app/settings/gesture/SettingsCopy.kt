package app.settings.gesture

import app.gesture.settings.EdgeCell

// Copies the captured settings rather than the argument.
class SettingsCopy(val edge: EdgeCell, val color: Int) : (EdgeCell) -> EdgeCell {
    override fun invoke(it: EdgeCell): EdgeCell {
        // Any field in which the argument differs is discarded; only color changes.
        return edge.copy(color = color)
    }
}

package app.gesture.coroutine

import app.gesture.settings.EdgePos as OverlayPlacer

/**
 * Equality follows pos, so one placer maps to one page.
 */
data class EdgeEditPage(val pos: OverlayPlacer) : Screen

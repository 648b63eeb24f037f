package app.gesture.coroutine

import app.overlay.OverlayPlacer

/**
 * Equality follows pos, so one placer maps to one page.
 */
data class EdgeEditPage(val pos: OverlayPlacer) : Screen

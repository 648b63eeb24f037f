package app.overlay

import android.window.BackEvent

/**
 * Copies the four values from the BackEvent when built. BackEvent exists only from API 34.
 */
class a_2(backEvent: BackEvent) {
    /**
     * @see BackEvent.getTouchX
     */
    val a: Float = backEvent.touchX

    /**
     * @see BackEvent.getTouchY
     */
    val b: Float = backEvent.touchY

    /**
     * @see BackEvent.getProgress
     */
    val c: Float = backEvent.progress

    /**
     * @see BackEvent.getSwipeEdge
     */
    val d: Int = backEvent.swipeEdge

    override fun toString(): String {
        return "BackEventCompat{touchX=$a, touchY=$b, progress=$c, " +
                "swipeEdge=$d}"
    }
}

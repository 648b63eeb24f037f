/*
 * Holds a colour as xyY and derives its Z: x=0.3, y=0.3, Y=1 give Z=(1-0.6)/0.3≈1.33.
 */
package color

/** A CIE xyY colour: chromaticity [x], [y] and [luminance] Y. */
data class Chromaticity(val x: Float, val y: Float, val luminance: Float = 1f) {
    constructor(x: Number, y: Number, luminance: Number = 1f) : this(x.toFloat(), y.toFloat(), luminance.toFloat())

    /** The tristimulus Z of this colour: (1 - x - y) * Y / y. */
    fun tristimulusZ(): Float = (1f - x - y) * luminance / y
}

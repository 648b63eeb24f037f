package app.picker

/** A colour as hue (0..360), saturation, value and alpha (0..1), as the colour picker's hue slider gives it. */
data class HsvColor(val hue: Float, val saturation: Float, val value: Float, val alpha: Float)

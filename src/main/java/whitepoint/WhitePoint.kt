/*
 * Names a reference white; its string form is just that name.
 */
package whitepoint

import color.Chromaticity

/** A named reference white, given by its chromaticity. */
data class WhitePoint(val name: String, val chromaticity: Chromaticity) {
    override fun toString() = name
}

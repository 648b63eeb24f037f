/*
 * Holds a width and height as Coil Dimensions; DEFAULT leaves both undefined.
 */
package app.display

import coil.size.Dimension
import coil.size.Dimension.Undefined

public data class Size(public val width: Dimension, public val height: Dimension) {
    public companion object {
        public val DEFAULT: Size = Size(Undefined, Undefined)
    }
}

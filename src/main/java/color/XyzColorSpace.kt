/*
 * Defines an XYZ color space identified only by its white point; two instances are equal and hash
 * alike exactly when their white points are.
 */
package color

import colormodel.ColorModels
import whitepoint.WhitePoint
import whitepoint.WhitePointColorSpace

class XyzColorSpace
constructor(whitePoint: WhitePoint) : WhitePointColorSpace {
    private val whitePoint: WhitePoint = whitePoint

    init {
        ColorModels.components("XYZ")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XyzColorSpace) return false
        return whitePoint == other.whitePoint
    }

    override fun hashCode(): Int = whitePoint.hashCode()

    override fun toString() = "XYZColorSpace($whitePoint)"

    override fun getWhitePoint() = whitePoint
}

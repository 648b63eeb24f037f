/*
 * Defines an RGB color space by a name, white point, transfer function and three primaries.
 * Construction derives the RGB-to-XYZ matrix through ColorSpaces and stores its inverse. Equality
 * and hashing use only the constructor inputs, never the derived matrices.
 */
package color

import colormodel.ColorModels
import matrix.Matrices
import whitepoint.WhitePoint

class RgbColorSpace(
    val name: String,
    whitePoint: WhitePoint,
    transferFunction: TransferFunction,
    val redPrimary: Chromaticity,
    val greenPrimary: Chromaticity,
    val bluePrimary: Chromaticity
) : ColorSpace {
    private val whitePoint: WhitePoint
    private val rgbToXyzMatrix: FloatArray
    private val xyzToRgbMatrix: FloatArray

    private val transferFunction: TransferFunction

    init {
        // This is assigned before the matrix computation below, which reads this.whitePoint.
        this.whitePoint = whitePoint
        ColorModels.components("RGB")
        rgbToXyzMatrix = ColorSpaces.computeRgbToXyzMatrix(this.whitePoint, redPrimary, greenPrimary, bluePrimary)
        // The inverse is taken from the forward matrix, so this line must follow it; the inversion
        // runs once per instance.
        xyzToRgbMatrix = Matrices.inverse(rgbToXyzMatrix)
        this.transferFunction = transferFunction
    }

    override fun getTransferFunction() = transferFunction

    override fun getRgbToXyzMatrix() = rgbToXyzMatrix

    override fun getWhitePoint() = whitePoint

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RgbColorSpace) return false
        return name == other.name &&
            whitePoint == other.whitePoint &&
            transferFunction == other.transferFunction &&
            redPrimary == other.redPrimary &&
            greenPrimary == other.greenPrimary &&
            bluePrimary == other.bluePrimary
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + whitePoint.hashCode()
        result = 31 * result + transferFunction.hashCode()
        result = 31 * result + redPrimary.hashCode()
        result = 31 * result + greenPrimary.hashCode()
        return 31 * result + bluePrimary.hashCode()
    }

    /**
     * Returns only the name, so spaces that share a name but differ in primaries print alike.
     */
    override fun toString() = name
}

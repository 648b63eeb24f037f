/*
 * Holds chromaticity constants for sRGB, ACES AP0 and Rec. 2020 primaries, plus the ACES white
 * point. It also derives an RGB-to-XYZ matrix from three primaries and a white point.
 * RgbColorSpace construction calls computeRgbToXyzMatrix, which inverts a primaries matrix,
 * weights its entries by the white point's tristimulus values, and passes the results with the
 * primaries to Matrices.scaleColumns.
 */
package color

import linear.MatrixAccess
import matrix.Matrices
import whitepoint.WhitePoint

object ColorSpaces {
    val SRGB_RED = Chromaticity(0.64, 0.33)
    val SRGB_GREEN = Chromaticity(0.3, 0.6)
    val SRGB_BLUE = Chromaticity(0.15, 0.06)
    val ACES_WHITE_POINT = WhitePoint(
        "ACES", Chromaticity(0.32168, 0.33767))
    val ACES_AP0_RED = Chromaticity(0.7347, 0.2653)
    val ACES_AP0_GREEN = Chromaticity(0.0, 1.0)
    /**
     * The y value here is negative, so this primary's derived z exceeds 1: 1 - 0.0001 - (-0.077) =
     * 1.0769.
     */
    val ACES_AP0_BLUE = Chromaticity(0.0001, -0.077)
    val REC2020_RED = Chromaticity(0.708, 0.292)
    val REC2020_GREEN = Chromaticity(0.17, 0.797)
    val REC2020_BLUE = Chromaticity(0.131, 0.046)

    fun createRgbColorSpace(
        name: String,
        whitePoint: WhitePoint,
        transferFunction: TransferFunction,
        redPrimary: Chromaticity,
        greenPrimary: Chromaticity,
        bluePrimary: Chromaticity
    ): RgbColorSpace {
        return RgbColorSpace(name, whitePoint, transferFunction, redPrimary, greenPrimary, bluePrimary)
    }

    fun computeRgbToXyzMatrix(
        whitePoint: WhitePoint,
        primaryRed: Chromaticity,
        primaryGreen: Chromaticity,
        primaryBlue: Chromaticity,
    ): FloatArray {
        val xr = primaryRed.x
        val xg = primaryGreen.x
        val xb = primaryBlue.x
        val one: Float =
            1.0f
        val yr = primaryRed.y
        val yg = primaryGreen.y
        val yb = primaryBlue.y
        // Indices 0-2 hold the primaries' x values, 3-5 their y values, and 6-8 their z = 1 - x -
        // y. For sRGB red, z = 1 - 0.64 - 0.33 = 0.03.
        val primaryMatrix: FloatArray =
            FloatArray(9)
        primaryMatrix[0] = xr
        primaryMatrix[1] = xg
        primaryMatrix[2] = xb
        primaryMatrix[3] = yr
        primaryMatrix[4] = yg
        primaryMatrix[5] = yb
        primaryMatrix[6] = one - xr - yr
        primaryMatrix[7] = one - xg - yg
        primaryMatrix[8] = one - xb - yb
        val whiteChromaticity: Chromaticity =
            whitePoint.chromaticity
        val primariesInverse: FloatArray =
            Matrices.inverse(primaryMatrix)
        val xw: Float = whiteChromaticity.x
        // The white point's luminance acts as its Y, so whiteX = x * Y / y follows from the
        // xyY-to-XYZ conversion.
        val luminance: Float = whiteChromaticity.luminance
        // Tristimulus X and Z of the white point
        val whiteX: Float = xw * luminance / whiteChromaticity.y
        val whiteZ: Float = whiteChromaticity.tristimulusZ()
        // For each k, the inverse's entries at (0,k), (1,k) and (2,k) are weighted by whiteX,
        // luminance and whiteZ and summed through nested multiplyAdd calls.
        return Matrices.scaleColumns(
            MatrixAccess.multiplyAdd(primariesInverse, 2, 0, whiteZ, MatrixAccess.multiplyAdd(primariesInverse, 1, 0, luminance, MatrixAccess.get(0, 0, primariesInverse) * whiteX)),
            MatrixAccess.multiplyAdd(primariesInverse, 2, 1, whiteZ, MatrixAccess.multiplyAdd(primariesInverse, 1, 1, luminance, MatrixAccess.get(0, 1, primariesInverse) * whiteX)),
            MatrixAccess.multiplyAdd(primariesInverse, 2, 2, whiteZ, MatrixAccess.multiplyAdd(primariesInverse, 1, 2, luminance, MatrixAccess.get(0, 2, primariesInverse) * whiteX)),
            primaryMatrix)
    }
}

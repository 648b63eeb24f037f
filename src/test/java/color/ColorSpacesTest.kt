/*
 * Builds sRGB and BT.2020 color spaces on D65 with identity transfer curves and compares their
 * RGB-to-XYZ matrices with reference values to within 1e-4. It also checks that Matrices.inverse
 * truly inverts the sRGB matrix.
 */
package color

import matrix.Matrices
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import whitepoint.WhitePoint

class ColorSpacesTest {
    @Test
    fun srgbMatrixIsD65AndItsInverseRoundTrips() {
        val identity = object : TransferFunction {
            override fun eotf(x: Float) = x
            override fun oetf(x: Float) = x
        }
        val d65 = WhitePoint("D65", Chromaticity(0.3127, 0.3290))
        val srgb = ColorSpaces.createRgbColorSpace(
            "sRGB", d65, identity, ColorSpaces.SRGB_RED, ColorSpaces.SRGB_GREEN, ColorSpaces.SRGB_BLUE
        )
        val m = srgb.getRgbToXyzMatrix()
        val expected = floatArrayOf(
            0.4123908f, 0.3575843f, 0.1804808f,
            0.2126390f, 0.7151687f, 0.0721923f,
            0.0193308f, 0.1191948f, 0.9505322f,
        )
        assertArrayEquals(expected, m, 1e-4f)
        val inverse = Matrices.inverse(m)
        // Row-major 3x3 product: entry k is row k/3 of m times column k%3 of the inverse; e.g. k 5
        // uses row 1 and column 2.
        val product = FloatArray(9) { k -> (0..2).sumOf { i -> (m[k / 3 * 3 + i] * inverse[i * 3 + k % 3]).toDouble() }.toFloat() }
        assertArrayEquals(floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f), product, 1e-4f)
        // Rechecked after inversion, so inverse must leave its input unchanged.
        assertArrayEquals(expected, m, 1e-4f)
        val rec2020 = ColorSpaces.createRgbColorSpace(
            "BT.2020", d65, identity, ColorSpaces.REC2020_RED, ColorSpaces.REC2020_GREEN, ColorSpaces.REC2020_BLUE
        )
        val bt2020 = floatArrayOf(
            0.6369580f, 0.1446169f, 0.1688810f,
            0.2627002f, 0.6779981f, 0.0593017f,
            0.0000000f, 0.0280727f, 1.0609851f,
        )
        assertArrayEquals(bt2020, rec2020.getRgbToXyzMatrix(), 1e-4f)
    }
}

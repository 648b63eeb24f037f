/*
 * Adds to a white point what is needed to go from encoded RGB to XYZ.
 */
package color

import whitepoint.WhitePointColorSpace

/** An RGB colour space: its transfer function and the matrix from linear RGB to XYZ. */
interface ColorSpace : WhitePointColorSpace {
    fun getTransferFunction(): TransferFunction

    fun getRgbToXyzMatrix(): FloatArray
}

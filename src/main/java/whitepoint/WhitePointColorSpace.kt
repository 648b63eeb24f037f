/*
 * Lets a colour space report the reference white it is defined against.
 */
package whitepoint

/** A colour space defined relative to a reference white. */
interface WhitePointColorSpace {
    fun getWhitePoint(): WhitePoint
}

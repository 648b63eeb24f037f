/*
 * Holds an RGBA value tied to a ColorSpace, with value equality over all four channels and the
 * space.
 */
package color

class RgbColor(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float,
    val colorSpace: ColorSpace,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RgbColor) return false
        // Float compareTo gives a total order, so NaN channels compare equal and 0.0 differs from
        // -0.0, which matches Float.hashCode.
        return red.compareTo(other.red) == 0 &&
            green.compareTo(other.green) == 0 &&
            blue.compareTo(other.blue) == 0 &&
            alpha.compareTo(other.alpha) == 0 &&
            colorSpace == other.colorSpace
    }

    override fun hashCode(): Int {
        var result = red.hashCode()
        result = 31 * result + green.hashCode()
        result = 31 * result + blue.hashCode()
        result = 31 * result + alpha.hashCode()
        return 31 * result + colorSpace.hashCode()
    }

    override fun toString() = "RGB(r=$red, g=$green, b=$blue, alpha=$alpha, space=$colorSpace)"

    companion object
}

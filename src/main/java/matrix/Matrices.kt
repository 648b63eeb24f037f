/*
 * Provides inversion and column scaling for the row-major 3x3 matrices that MatrixAccess indexes.
 */
package matrix

import linear.MatrixAccess

/** Operations on row-major 3x3 matrices; each returns a new matrix and leaves its argument as it was. */
object Matrices {
    fun inverse(m: FloatArray): FloatArray {
        val (a, b, c) = Triple(m[0], m[1], m[2])
        val (d, e, f) = Triple(m[3], m[4], m[5])
        val (g, h, i) = Triple(m[6], m[7], m[8])
        // Uses cofactor expansion along the first row. A zero determinant makes every element
        // infinite or NaN.
        val det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g)
        return floatArrayOf(
            e * i - f * h, c * h - b * i, b * f - c * e,
            f * g - d * i, a * i - c * g, c * d - a * f,
            d * h - e * g, b * g - a * h, a * e - b * d,
        ).also { r -> for (k in r.indices) r[k] /= det }
    }

    /** The matrix times the diagonal matrix (v0, v1, v2): column x is scaled by vx. */
    fun scaleColumns(v0: Float, v1: Float, v2: Float, m: FloatArray): FloatArray {
        val v = floatArrayOf(v0, v1, v2)
        // k%3 is the column and k/3 is the row: k=5 is column 2, row 1, and is scaled by v2.
        return FloatArray(9) { k -> MatrixAccess.get(k % 3, k / 3, m) * v[k % 3] }
    }
}

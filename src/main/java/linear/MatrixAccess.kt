package linear

/** Element access for row-major 3x3 matrices held in a FloatArray. */
object MatrixAccess {
    /** The element in column [x] and row [y]. */
    fun get(x: Int, y: Int, m: FloatArray): Float = m[y * 3 + x]

    /** [acc] plus the element in column [x] and row [y] times [v]: one step of a row-by-vector product. */
    fun multiplyAdd(m: FloatArray, x: Int, y: Int, v: Float, acc: Float): Float = acc + get(x, y, m) * v
}

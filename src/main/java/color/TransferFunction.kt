package color

/** The pair of functions between encoded and linear RGB components. */
interface TransferFunction {
    /** Encoded to linear. */
    fun eotf(x: Float): Float

    /** Linear to encoded. */
    fun oetf(x: Float): Float
}

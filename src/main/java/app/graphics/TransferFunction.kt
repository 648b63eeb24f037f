package app.graphics

import java.util.function.DoubleUnaryOperator

/**
 * Wraps OETF/EOTF functions to satisfy ColorSpace.Rgb requirements.
 */
class TransferFunction(
    @JvmField val function: (Double) -> Double,
    @JvmField val kind: Int
) : DoubleUnaryOperator {
    override fun applyAsDouble(operand: Double): Double {
        // Delegates directly, so any range limits belong to the wrapped function.
        return function(operand)
    }
}

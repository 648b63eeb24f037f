/*
 * Stores each incoming value into a shared MutableState, converted by kind: kind 0 turns an
 * HsvColor into hex text, kind 1 stores a String, and any other kind stores a Float. A mismatched
 * argument type throws a cast exception.
 */
package app.card

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.graphics.ColorConversions
import app.picker.HsvColor

/**
 * [kind]
 * 0: HsvColor, stored as hex text
 * 1: String
 * else: Float
 */
class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(t: Any) {
        when (kind) {
            0 -> {
                // For an alpha of 0.5 the product 127.5 truncates to 127.
                val color = t as HsvColor
                // alpha is in [0, 1] but HSVToColor takes [0, 255]
                state.value = ColorConversions.toHex(
                    Color.HSVToColor(
                        (color.alpha * 255).toInt(),
                        floatArrayOf(color.hue, color.saturation, color.value)
                    )
                )
            }
            1 -> state.value = t as String
            else -> state.value = t as Float
        }
    }
}

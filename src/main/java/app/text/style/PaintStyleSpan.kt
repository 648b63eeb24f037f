/*
 * Applies a Compose DrawStyle to the paint of the text it covers: Fill switches the paint to solid
 * fill, Stroke copies width, miter, join and cap, and any other style leaves the paint as it was.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class PaintStyleSpan(private val style: DrawStyle) :
    CharacterStyle(),
    UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) {
            return
        }
        when (style) {
            Fill -> tp.style = Paint.Style.FILL
            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.width
                tp.strokeMiter = style.miter
                // Unrecognised join or cap values fall back to MITER and BUTT.
                tp.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                tp.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // The paint may still carry a path effect from earlier drawing, so it is cleared
                // here rather than taken from the Stroke.
                tp.pathEffect = null
            }
            else -> {}
        }
    }
}

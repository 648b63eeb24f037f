/*
 * Edits an ARGB colour through one piece of state, the hex value. That state is reset from value
 * whenever value changes. An effect watches it and reports any valid eight-digit colour that
 * differs from value. The hue slider and the hex content both hand their changes to that state, so
 * both reach onChange through the same effect.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.CardContent
import app.card.StateSetter
import app.graphics.ColorConversions
import app.picker.HsvColor

/** The icon of the per-edge appearance settings. */
fun appearanceIcon(): ImageVector = Icons.Filled.Palette

/**
 * An ARGB colour [value] with a swatch, a hue slider and its hex text ([CardContent] kind 0); a
 * slider move or a complete eight-digit hex text reports the new colour to [onChange].
 */
@Composable
fun ColorPicker(value: Int, onChange: (Int) -> Unit, title: String, description: String, icon: ImageVector?) {
    // Keyed on value, so an outside change replaces any half-typed text with the new colour's hex.
    val hex = remember(value) { mutableStateOf<Any?>(ColorConversions.toHex(value)) }
    LaunchedEffect(hex.value) {
        val text = hex.value as String
        // Only exactly eight hex digits count. "FF00BFA5" parses to 4278239141, which toInt wraps
        // into the negative ARGB int. Shorter text gives null, and nothing is reported.
        val argb = if (text.length == 8) text.toLongOrNull(16)?.toInt() else null
        // Skipping a colour equal to the current one stops the text set from value from echoing
        // straight back to onChange.
        if (argb != null && argb != value) onChange(argb)
    }
    // Recomputed on each recomposition from value: hue 0..360, then saturation and value 0..1.
    val hsv = FloatArray(3).also { android.graphics.Color.colorToHSV(value, it) }
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) Icon(icon, contentDescription = null)
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold)
                Text(description, color = Color.Gray, fontSize = 12.sp)
            }
            Spacer(Modifier.width(8.dp))
            Box(Modifier.size(32.dp).background(Color(value), CircleShape))
        }
        Slider(
            value = hsv[0],
            onValueChange = { StateSetter(hex, 0)(HsvColor(it, hsv[1], hsv[2], android.graphics.Color.alpha(value) / 255f)) },
            valueRange = 0f..360f,
        )
        CardContent(0, hex).Content()
    }
}

/*
 * Renders one of four card bodies chosen by an integer kind and an untyped content value fixed at
 * construction. Content() hands both to the private composable, which casts content to the type
 * that kind demands and lays out a Row for it. Kind 0 edits a hex string held in a MutableState
 * through a StateSetter, kind 1 shows four gesture readings, kind 2 shows remaining trial time,
 * and any other kind shows an uppercased label with an arrow. A kind that does not match its
 * content fails with a cast exception during composition.
 */
package app.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.GestureModel
import app.settings.gesture.LabeledValue
import app.time.formatRemainingTime
import app.premium.FeatureUnlockState

public class CardContent(private val kind: Int, private val content: Any) {

    @Composable
    public fun Content() {
        // Argument order matters here: the member composable takes (Any, Int) while the class
        // constructor takes (Int, Any), so swapping the two would build a new CardContent instead
        // of drawing anything.
        CardContent(content, kind)
    }

    /**
     * $kind:
     * 0: MutableState holding the hex text
     * 1: GestureModel
     * 2: FeatureUnlockState
     *
     * default: String
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun CardContent(component: Any, kind: Int) = when(kind) {
        0 -> {
            val state = component as MutableState<Any?>
            // The state's value must be a non-null String; a null or any other value throws here
            // on every recomposition.
            val key = state.value as String
            Row(
                modifier = Modifier.padding(8.dp).fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "#")
                // Keyed on state, so the same setter instance is reused across recompositions and
                // rebuilt only when a different state arrives; kind 1 makes it store the edited
                // text as it is.
                val onValueChange = remember(state) { StateSetter(state, 1) }
                BasicTextField(
                    value = key,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurface)
                )
            }
        }
        1 -> {
            val data = component as GestureModel
            val active = data.active
            Row(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Status is the only reading whose color depends on the data; an inactive gesture
                // is drawn in gray.
                LabeledValue("Status", if (active) "Active" else "Inactive", color = if (active) activeColor else Color.Gray)
                // Units are appended to the raw numbers, so a sensitivity of 75 shows as "75%" and
                // a vibration of 30 as "30ms".
                LabeledValue("Sensitivity", "${data.sensitivity}%", color = sensitivityColor)
                LabeledValue("Thickness", "${data.thickness}dp", color = thicknessColor)
                LabeledValue("Vibration", "${data.vibration}ms", color = vibrationColor)
            }
        }
        2 -> {
            val timeLeft = component as FeatureUnlockState
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "Free Trial Active",
                        color = Color(0xFF1976D2),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = "Expires in: ${formatRemainingTime(timeLeft)}",
                        color = Color(0xFF1976D2).copy(alpha = 0.7f),
                        fontSize = 11.sp
                    )
                }
            }
        }
        else -> {
            // Any kind other than 0, 1 or 2 lands here, so content must be a String.
            val label = component as String
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    label.uppercase(),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.width(8.dp))
                Icon(
                    Icons.Filled.ArrowForward,
                    null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }
    }
}

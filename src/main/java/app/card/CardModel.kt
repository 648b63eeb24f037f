/*
 * Gives EdgeCell's fields the names the edge summary reads and defines the summary's value
 * colours. A position's summary is drawn as a white, rounded, raised card whose inside is
 * CardContent of kind 1 for that cell.
 */
package app.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.gesture.settings.EdgeCell

// A position's settings under the names the edge summary (CardContent kind 1) reads.
val EdgeCell.active: Boolean get() = enabled
val EdgeCell.sensitivity: Int get() = speed
val EdgeCell.thickness: Int get() = height
val EdgeCell.vibration: Int get() = vibrationStrength

// The summary's value colours, as the per-edge screen's cards use them.
val activeColor = Color(0xFF4CAF50)
val sensitivityColor = Color(0xFF00897B)
val thicknessColor = Color(0xFF7E57C2)
val vibrationColor = Color(0xFFFF6B6B)

/** The per-edge screen's summary card: status, sensitivity, thickness and vibration of [data]. */
@Composable
fun EdgeStatusCard(data: EdgeCell) {
    // The 16 dp corners and 4 dp elevation are fixed here. The white container overrides the
    // theme's card colour, so the value colours above show against white whatever the theme.
    val shape = RoundedCornerShape(16.dp)
    Card(Modifier.fillMaxWidth(), shape, CardDefaults.cardColors(containerColor = Color.White), CardDefaults.cardElevation(4.dp)) {
        CardContent(1, data).Content()
    }
}

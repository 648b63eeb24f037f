/*
 * Two centered, stacked text blocks describe a time-limited feature: one says it is available, the
 * other confirms the user unlocked it. Each puts the feature's displayName into a primary line,
 * then an 8 dp gap, then a smaller gray hint line. Neither reads or changes state, so the caller
 * decides which one to show.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The primary line keeps the default font size, unlike the 14 sp used in unlockDescription, so it
 * follows the surrounding text style.
 */
@Composable
fun availableDescription(feature: Feature) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "${feature.displayName} is now available for 24 hours.",
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Gray at 13 sp sets the hint apart from the primary line above it.
        Text(
            text = "Watch another ad anytime to extend access.",
            color = Color.Gray,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun unlockDescription(feature: Feature) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "You've unlocked ${feature.displayName} for 24 hours!",
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Enjoy full access to this premium feature. Upgrade anytime for unlimited access.",
            color = Color.Gray,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/*
 * Small building blocks for a feature-unlock screen: a compact white "Try Free" badge row, a large
 * unlock icon and a centered title. None takes parameters or holds state, so each renders the same
 * every time and leaves placement and background to the caller.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.freeicon.freeIcon
import app.unlockicon.unlockedIcon

/**
 * The 14 dp icon and 10 sp text share one white color; the icon's null contentDescription means
 * only the text is announced by screen readers.
 */
@Composable
fun featureContent() {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = freeIcon(),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.White,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "Try Free",
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun iconContent() {
    // At 48 dp and tinted with Success, this is the large mark of the screen; its null
    // contentDescription keeps it out of accessibility.
    Icon(
        imageVector = unlockedIcon(),
        contentDescription = null,
        modifier = Modifier.size(48.dp),
        tint = Success,
    )
}

@Composable
fun unlockedTitle() {
    Text(
        text = "Feature Unlocked!",
        textAlign = TextAlign.Center,
    )
}

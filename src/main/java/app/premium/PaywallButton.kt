/*
 * Row-scoped labels for a paywall button: an icon followed by "Try Free", or a plain "Start
 * Using".
 */
package app.premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.freeicon.freeIcon

/**
 * As a RowScope extension this can only be called inside a row scope such as a Button's content;
 * with no tint or color set, icon and text take the enclosing content color.
 */
@Composable
fun RowScope.tryFree() {
    Icon(
        imageVector = freeIcon(),
        contentDescription = null,
        modifier = Modifier.size(14.dp),
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = "Try Free",
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
fun RowScope.startUsing() {
    Text(text = "Start Using")
}

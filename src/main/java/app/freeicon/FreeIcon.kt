package app.freeicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the "Try Free" / "Try 24h" buttons: a rewarded ad is played to unlock a feature. */
fun freeIcon(): ImageVector = Icons.Filled.PlayCircle

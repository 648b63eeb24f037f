package app.unlockicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of an unlocked feature. */
fun unlockedIcon(): ImageVector = Icons.Filled.LockOpen

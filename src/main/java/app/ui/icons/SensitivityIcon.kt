package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the per-edge sensitivity and size settings. */
fun sensitivityIcon(): ImageVector = Icons.Filled.Tune

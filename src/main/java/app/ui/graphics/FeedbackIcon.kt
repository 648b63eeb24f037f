package app.ui.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the per-edge feedback (vibration, toast) settings. */
fun feedbackIcon(): ImageVector = Icons.Filled.Vibration

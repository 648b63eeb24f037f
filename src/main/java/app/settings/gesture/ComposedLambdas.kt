/*
 * Gives the dialog pieces their accent colour and a way to run composables with a given composer.
 */
package app.settings.gesture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// What the compiled dialog pieces (ActionBarContent, DialogButtonContent, UpgradeDialogContent) draw with: the per-edge
// screen's accent, and a composable body run with the composer and changed flags they are handed.

val PRIMARY_COLOR = TealAccent

/**
 * A composable lambda takes the composer and changed flags as extra arguments at run time, and
 * this cast depends on that.
 */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, changed: Int, body: @Composable () -> Unit) =
    (body as (Composer, Int) -> Unit)(composer, changed)

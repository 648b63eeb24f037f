/*
 * Provides five shared button-label bodies for a RowScope content slot, each chosen by kind and
 * kept as a companion instance. Kinds 0 and 1 both print Cancel, kind 2 prints Got it!, kind 3
 * shows the icon from freeIcon() beside a short trial label, and any other kind shows a star
 * beside Upgrade. No branch uses the RowScope receiver it is given.
 */
package app.settings.gesture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.freeicon.freeIcon

class DialogButtonContent(val kind: Int) : Function3<RowScope, Composer, Int, Unit> {

    companion object {
        @JvmField
        val CANCEL = DialogButtonContent(0)

        @JvmField
        val CANCEL_SECONDARY = DialogButtonContent(1)

        @JvmField
        val GOT_IT = DialogButtonContent(2)

        @JvmField
        val TRY_TRIAL = DialogButtonContent(3)

        @JvmField
        val UPGRADE = DialogButtonContent(4)
    }

    override fun invoke(
        content: RowScope,
        composer: Composer,
        `$changed`: Int
    ) {
        when (kind) {
            // CANCEL and CANCEL_SECONDARY share this branch, so they render the same and differ
            // only in their kind value.
            0, 1 -> {
                // Mask 17: $changed = 16 takes skipToGroupEnd() while skipping, while 17 draws the label.
                if (`$changed` and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeWith(composer, 0) { Text("Cancel") }
                }
            }
            2 -> {
                if (`$changed` and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeWith(composer, 0) { Text("Got it!") }
                }
            }
            3 -> {
                if (`$changed` and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = freeIcon()
                    val modifier = Modifier
                    // The 14 dp icon, 4 dp gap and 11 sp Medium label are the same values the
                    // Upgrade branch uses, so kinds 3 and 4 differ only in icon source and text.
                    composeWith(composer, 0) {
                        Icon(icon, null, modifier.size(14.dp))
                        Spacer(modifier.width(4.dp))
                        Text("Try 24h", fontSize = 11.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
            else -> {
                if (`$changed` and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Any kind above 3, and any negative kind, reaches this branch and shows the
                    // Material star.
                    val icon = Icons.Filled.Star
                    val modifier = Modifier
                    composeWith(composer, 0) {
                        Icon(icon, null, modifier.size(14.dp))
                        Spacer(modifier.width(4.dp))
                        Text("Upgrade", fontSize = 11.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
    }
}

/*
 * Supplies three fixed composable bodies, chosen by kind, for slots that take a (Composer, Int) ->
 * Unit content lambda. Kind 0 draws a back arrow, kind 1 a round tinted badge holding the unlocked
 * icon, and any other kind a bold centred title. UpgradeDialogContent reuses the companion
 * instances for its top bar's title and back button.
 */
package app.settings.gesture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.unlockicon.unlockedIcon

/**
 * kind is not range-checked, so any value other than 0 or 1, negatives included, renders the title
 * branch.
 */
class ActionBarContent(
    val kind: Int
) : Function2<Composer, Int, Unit> {

    companion object {
        @JvmField
        val BACK_ICON = ActionBarContent(0)

        @JvmField
        val UNLOCK_BADGE = ActionBarContent(1)

        @JvmField
        val UNLOCKED_TITLE = ActionBarContent(2)
    }

    override fun invoke(
        composer: Composer,
        `$changed`: Int
    ) {
        // Each branch runs its own test with mask 3, so $changed = 2 while skipping calls skipToGroupEnd() for
        // every kind.
        when (kind) {
            0-> {
                if (`$changed` and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeWith(composer, 0) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                }
            }
            1 -> {
                if (`$changed` and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Size comes before clip, so the 56 dp square is clipped to a circle, and the
                    // background added next fills only that circle.
                    val clipped = modifier.size(56.dp).clip(CircleShape)
                    val primary = PRIMARY_COLOR
                    // The badge fill is PRIMARY_COLOR at 20% alpha, while the icon inside is
                    // tinted with the same colour at full strength.
                    val background = clipped.background(primary.copy(alpha = 0.2f))
                    composeWith(composer, 0) {
                        Box(background, contentAlignment = Alignment.Center) {
                            // The bare modifier is reused here, so the 32 dp icon takes none of
                            // the outer box's size, clip or background.
                            Icon(unlockedIcon(), null, modifier.size(32.dp), tint = primary)
                        }
                    }
                }
            }
            else -> {
                if (`$changed` and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeWith(composer, 0) { Text("Feature Unlocked!", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center) }
                }
            }
        }
    }
}

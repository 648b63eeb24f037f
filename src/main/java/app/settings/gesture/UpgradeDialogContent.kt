/*
 * Builds one of three composable bodies from a kind code and an untyped payload: a single-line
 * label with a scaled read-only switch, a padded tinted icon, or a transparent top app bar. The
 * bar fills its title and back button from the shared ActionBarContent instances, and the back
 * button calls pop on the navigator of the AppServices payload. One skip test guards all three
 * kinds, so when it passes no branch of the when runs.
 */
package app.settings.gesture

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gesture.coroutine.AppServices
import app.onboarding.selectedColor

/**
 * kind 0 expects a String payload, kind 1 an ImageVector and any other kind an AppServices; a mismatch
 * throws ClassCastException when invoked, not when built.
 */
class UpgradeDialogContent(val kind: Int, val payload: Any, val enabled: Boolean) : Function2<Composer, Int, Unit> {

    /**
     * Fixes kind at 0, the only kind whose branch reads the payload as a String, so this
     * constructor cannot pair a payload with the wrong kind.
     */
    constructor(payload: String, enabled: Boolean) : this(0, payload, enabled)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, `$changed`: Int) {
        val modifier = Modifier
        if (`$changed` and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> {
                    val padded = modifier.padding(12.dp)
                    val fontSize = 13.sp
                    // Scaling to 0.8 shrinks how the switch is drawn but does not reduce the
                    // layout space it takes.
                    val scaled = modifier.scale(0.8f)
                    val primary = PRIMARY_COLOR
                    composeWith(composer, 0) {
                        val colors = SwitchDefaults.colors(checkedThumbColor = primary, checkedTrackColor = primary.copy(alpha = 0.5f))
                        Row(padded, verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) gives the text the row's leftover width, and with
                            // maxLines 1 and ellipsis a long payload is cut off instead of pushing
                            // the switch aside.
                            Text(payload as String, modifier.weight(1.0f), fontSize = fontSize, overflow = TextOverflow.Ellipsis, maxLines = 1)
                            // onCheckedChange is null, so the switch only shows enabled as its
                            // checked state and does not react to taps.
                            Switch(enabled, null, scaled, colors = colors)
                        }
                    }
                }
                1 -> {
                    val padded = modifier.padding(12.dp)
                    // Disabled uses Color.Gray instead of selectedColor; the icon size stays 20
                    // either way.
                    val tint = if (enabled) selectedColor else Color.Gray
                    val sized = modifier.size(20.dp)
                    composeWith(composer, 0) { Box(padded) { Icon(payload as ImageVector, null, sized, tint) } }
                }
                else -> {
                    // When enabled is false this branch composes nothing and never casts the
                    // payload.
                    if (enabled) {
                        val services = payload as AppServices
                        composeWith(composer, 0) {
                            TopAppBar(
                                title = { ActionBarContent.UNLOCKED_TITLE(currentComposer, 0) },
                                navigationIcon = { IconButton({ services.navigator.pop() }) { ActionBarContent.BACK_ICON(currentComposer, 0) } },
                                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                            )
                        }
                    }
                }
            }
        }
    }
}

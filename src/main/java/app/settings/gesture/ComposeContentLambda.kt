/*
 * Draws one of three Compose settings rows, chosen by caseIndex and built only from the
 * constructor values. Case 0 emits a bare switch bound to an EdgeCell's enabled flag. Case 1 emits
 * a row with a caller-supplied icon, title and subtitle and a trailing arrow. Any other index
 * emits a row with a fixed bolt icon, a localized title and subtitle, and a switch bound to a
 * Boolean state. In both switch cases the row only reads state, and the change callback is a
 * handler object kept by remember and cast to a Boolean callback.
 */
package app.settings.gesture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.MultiActionHandler
import app.gesture.settings.EdgePos
import app.gesture.settings.EdgeCell
import app.service.ServiceController
import app.strings.appStrings
import app.ui.theme.AccentColor
import app.ui.theme.PrimaryColor
import app.ui.theme.SecondaryColor
import app.ui.theme.ServiceToggleHandler

/**
 * The three invoke parameters are ignored. caseIndex picks the layout, and item, label and state
 * are cast per case. Case 0 expects AppServices, EdgePos and MutableState of
 * EdgeCell. Case 1 expects ImageVector, String and String. Every other index expects
 * AppServices, ServiceController and MutableState of Boolean. A wrong type throws during
 * composition.
 */
class ComposeContentLambda(
    val item: Any?,
    val label: Any?,
    val state: Any?,
    val caseIndex: Int
) {
    /**
     * Always returns Unit, so the result carries nothing; the real output is the UI emitted into
     * the calling composition.
     */
    @Composable
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // caseIndex is fixed at construction, so one instance always draws the same layout, and
        // any value other than 0 or 1, negatives included, takes the else branch.
        when (caseIndex) {
            0 -> {
                // Top app bar action: toggle for the gesture settings
                val modifier = Modifier.padding(end = 8.dp)
                // Reading state.value here subscribes this composition, so a new EdgeCell
                // value recomposes the switch.
                val checked = ((state as MutableState<*>).value as EdgeCell).enabled
                // Only the checked thumb and track are overridden here, so the unchecked look
                // keeps the Material defaults, unlike the else case, which styles both states.
                val colors = SwitchDefaults.colors(
                    checkedThumbColor = AccentColor,
                    checkedTrackColor = AccentColor.copy(alpha = 0.5f)
                )
                val services = item as AppServices
                val config = label as EdgePos
                // Keyed on services and config, the handler is kept across recompositions and
                // rebuilt only when either key changes, so the Switch is not handed a new callback
                // object on every recomposition.
                val onCheckedChange = remember(services, config) {
                    MultiActionHandler(services, 5, config)
                } as (Boolean) -> Unit
                // Switch holds no state of its own: the thumb moves only after the callback causes
                // a new EdgeCell value to be stored in state.
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = modifier,
                    colors = colors
                )
            }
            1 -> {
                // SpaceBetween pushes the icon-and-text group to the start and the arrow to the
                // end, inside 20dp padding on every side.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives this group all the width the arrow leaves, so long text
                    // wraps or shrinks instead of pushing the arrow out of the row.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 40dp orange-tinted circle centres a 24dp icon, leaving 8dp on each
                        // side.
                        Box(
                            modifier = Modifier.size(40.dp).clip(CircleShape).background(Color(0xFFFFF3E0)),
                            contentAlignment = Alignment.Center
                        ) {
                            // contentDescription is null because the text beside it already names
                            // the row for accessibility services.
                            Icon(
                                item as ImageVector,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = Color(0xFFFF9800)
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Column {
                            // The title is bold 16sp at 87% black, and the subtitle below it is
                            // 13sp grey at 60%, which gives the two lines their visual order.
                            Text(
                                label as String,
                                color = Color.Black.copy(alpha = 0.87f),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                state as String,
                                color = Color.Gray.copy(alpha = 0.6f),
                                fontSize = 13.sp
                            )
                        }
                    }
                    // The auto-mirrored arrow flips to point left in right-to-left layouts.
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Gray.copy(alpha = 0.4f)
                    )
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The circle is filled with a diagonal gradient from the primary to the
                        // secondary theme colour, each at 20% alpha, behind a bolt tinted with the
                        // primary colour.
                        Box(
                            modifier = Modifier.size(40.dp).clip(CircleShape).background(
                                Brush.linearGradient(
                                    listOf(PrimaryColor.copy(alpha = 0.2f), SecondaryColor.copy(alpha = 0.2f))
                                )
                            ),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                Icons.Filled.Bolt,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = PrimaryColor
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Column {
                            // appStrings() is read during composition, so both texts follow
                            // whatever string set it returns on each recomposition.
                            Text(
                                appStrings().stmt.cardTitle,
                                color = Color.Black.copy(alpha = 0.87f),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                appStrings().stmt.cardSubtitle,
                                color = Color.Gray.copy(alpha = 0.6f),
                                fontSize = 13.sp
                            )
                        }
                    }
                    // Reading value here subscribes this composition to the Boolean state, so any
                    // write to it redraws the switch.
                    val enabledState = state as MutableState<*>
                    val checked = enabledState.value as Boolean
                    val services = item as AppServices
                    val controller = label as ServiceController
                    // Only services and controller are keys, so the handler keeps the enabledState
                    // it captured at first creation even if a different state object is passed
                    // later.
                    val onCheckedChange = remember(services, controller) {
                        ServiceToggleHandler(services, controller, enabledState, 0)
                    } as (Boolean) -> Unit
                    // When checked, the border is transparent; when unchecked, the thumb is white
                    // on a faint grey track with a grey border.
                    Switch(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AccentColor,
                            checkedTrackColor = AccentColor.copy(alpha = 0.5f),
                            checkedBorderColor = Color.Transparent,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color.Gray.copy(alpha = 0.2f),
                            uncheckedBorderColor = Color.Gray.copy(alpha = 0.3f)
                        )
                    )
                }
            }
        }
        return Unit
    }

}

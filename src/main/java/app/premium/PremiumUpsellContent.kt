/*
 * Upsell widgets: a small countdown row showing how long a temporary unlock has left, and two
 * icon-only buttons that both clear a Boolean flag the caller owns. The countdown reads its text
 * from the passed state, and the buttons only write false into the flag, so the caller reacts
 * through its own state.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.timeformat.formatRemaining
import app.unlockicon.unlockedIcon

/**
 * state.value must hold a FeatureUnlockState or the cast throws; reading it during composition
 * makes the row recompose whenever the state is replaced.
 */
@Composable
fun timerContent(state: MutableState<Any>) {
    val tint = TimerTint
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = unlockedIcon(),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = tint,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = formatRemaining(state.value as FeatureUnlockState),
            color = tint,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}

/**
 * Both buttons set the flag to false on click and differ only in icon; the null contentDescription
 * gives them no spoken label.
 */
@Composable
fun startUsingButton(state: MutableState<Boolean>) {
    Button(
        onClick = { state.value = false },
        content = { Icon(Icons.Filled.PlayArrow, contentDescription = null) },
    )
}

@Composable
fun testButton(state: MutableState<Boolean>) {
    Button(
        onClick = { state.value = false },
        content = { Icon(Icons.Filled.BugReport, contentDescription = null) },
    )
}

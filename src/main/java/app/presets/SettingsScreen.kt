/*
 * Builds a settings screen in Compose: a scrolling column of six selectable mode cards, then a row
 * of two one-tap action cards, placed inside a scaffold by routeScaffold. The column keeps one
 * piece of local state, the key of the chosen mode. Tapping a mode card writes that key first and
 * then passes it to appServices.selectMode. Each card works out its checked look by comparing that
 * key with its own literal. Action cards keep no state and call showAllEdges or hideAllEdges
 * directly, while colours come from shared top-level getters used by the cards and the scaffold
 * background.
 */
package app.presets

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrightnessHigh
import androidx.compose.material.icons.filled.BrightnessMedium
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.SettingsRoute
import app.gesture.coroutine.hideAllEdges
import app.gesture.coroutine.selectMode
import app.gesture.coroutine.showAllEdges
import app.strings.LocaleRegistry

/**
 * The caller's modifier comes first in the chain, so padding passed in from routeScaffold sits
 * outside the scroll area and the 16dp side padding sits inside it. The scroll viewport therefore
 * starts below the top bar instead of scrolling under it. The selected key lives in remember, so
 * it lasts only while this content stays in composition.
 */
@Composable
fun settingsContent(
    appServices: AppServices,
    modifier: Modifier = Modifier,
) {
    // Key of the currently selected mode; null until one is chosen.
    val selectedMode = remember { mutableStateOf<String?>(null) }
    // All titles and subtitles below come from this single lookup.
    val strings = LocaleRegistry.current().strings.stmt
    // The scroll state is remembered, so the scroll offset is kept across recompositions, for
    // example when a tap changes selectedMode.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
    ) {
        Spacer(Modifier.height(12.dp))
        // Each item is checked only while selectedMode holds the same key its onClick writes, so
        // the two literals must match or the item never shows as selected. Local state is set
        // before appServices is told, and starts null, so nothing is checked on first show
        // whatever mode appServices holds.
        settingSwitchItem(
            title = strings.standardTitle,
            subtitle = strings.standardSubtitle,
            icon = Icons.Filled.TouchApp,
            accentColor = labelColor,
            checked = selectedMode.value == "standard",
            onClick = {
                selectedMode.value = "standard"
                appServices.selectMode("standard")
            },
        )
        Spacer(Modifier.height(12.dp))
        // This card and every later mode card repeat the first card's pattern with a different
        // key, strings, icon and accent colour. All six keys differ, so at most one card is
        // checked at any moment.
        settingSwitchItem(
            title = strings.standardCTitle,
            subtitle = strings.standardCSubtitle,
            icon = Icons.Filled.TouchApp,
            accentColor = standardColor,
            checked = selectedMode.value == "standard_c",
            onClick = {
                selectedMode.value = "standard_c"
                appServices.selectMode("standard_c")
            },
        )
        Spacer(Modifier.height(12.dp))
        // The brightness cards switch to brightness icons, but the selection logic is the same.
        settingSwitchItem(
            title = strings.brightnessTitle,
            subtitle = strings.brightnessSubtitle,
            icon = Icons.Filled.BrightnessMedium,
            accentColor = brightnessColor,
            checked = selectedMode.value == "brightness",
            onClick = {
                selectedMode.value = "brightness"
                appServices.selectMode("brightness")
            },
        )
        Spacer(Modifier.height(12.dp))
        settingSwitchItem(
            title = strings.brightnessCTitle,
            subtitle = strings.brightnessCSubtitle,
            icon = Icons.Filled.BrightnessMedium,
            accentColor = brightnessDColor,
            checked = selectedMode.value == "brightness_c",
            onClick = {
                selectedMode.value = "brightness_c"
                appServices.selectMode("brightness_c")
            },
        )
        Spacer(Modifier.height(12.dp))
        settingSwitchItem(
            title = strings.brightnessDTitle,
            subtitle = strings.brightnessDSubtitle,
            icon = Icons.Filled.BrightnessHigh,
            accentColor = brightnessCColor,
            checked = selectedMode.value == "brightness_d",
            onClick = {
                selectedMode.value = "brightness_d"
                appServices.selectMode("brightness_d")
            },
        )
        Spacer(Modifier.height(12.dp))
        settingSwitchItem(
            title = strings.brightnessDcTitle,
            subtitle = strings.brightnessDcSubtitle,
            icon = Icons.Filled.BrightnessHigh,
            accentColor = brightnessDCColor,
            checked = selectedMode.value == "brightness_dc",
            onClick = {
                selectedMode.value = "brightness_dc"
                appServices.selectMode("brightness_dc")
            },
        )

        // This gap is 24dp, twice the 12dp between mode cards, which sets the utility group apart
        // from the mode list.
        Spacer(Modifier.height(24.dp))
        utilityLabel()

        Spacer(Modifier.height(12.dp))
        // Both actions take weight 1f, so they split the width left after the 12dp gap equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Action cards have no checked state. Every tap calls the service again, so repeated
            // taps repeat the call.
            settingActionItem(
                title = strings.visibilityTitle,
                subtitle = strings.visibilitySubtitle,
                icon = Icons.Filled.Visibility,
                accentColor = labelColor,
                onClick = { appServices.showAllEdges() },
                modifier = Modifier.weight(1f),
            )
            // The grey accent tints only this card's icon and title. Its container stays white
            // like every other card.
            settingActionItem(
                title = strings.hideAllTitle,
                subtitle = strings.hideAllSubtitle,
                icon = Icons.Filled.VisibilityOff,
                accentColor = Color(0xFF9E9E9E),
                onClick = { appServices.hideAllEdges() },
                modifier = Modifier.weight(1f),
            )
        }

        // The trailing 120dp gives extra scroll room below the action row, so the last cards can
        // be scrolled well clear of the bottom edge.
        Spacer(Modifier.height(120.dp))
    }
}

/**
 * Each colour getter builds a fresh Color from the same ARGB constant on every read, so reads
 * compare equal. labelColor is shared by the first mode card, the show action and the utility
 * heading.
 */
public val labelColor: Color
    get() = Color(0xFF00897B)

public val standardColor: Color
    get() = Color(0xFF7E57C2)

public val brightnessColor: Color
    get() = Color(0xFFFF7043)

public val brightnessCColor: Color
    get() = Color(0xFFEC407A)

public val brightnessDColor: Color
    get() = Color(0xFF42A5F5)

public val brightnessDCColor: Color
    get() = Color(0xFF66BB6A)

/**
 * Used as the container colour of both card kinds.
 */
public val whiteColor: Color
    get() = Color(0xFFFFFFFF)

/**
 * Used only as the scaffold background behind the cards.
 */
public val routeColor: Color
    get() = Color(0xFFF8F9FA)

/**
 * Draws one mode card whose look depends only on checked. The card holds no selection of its own,
 * so it changes only when the caller passes a new checked value after onClick.
 */
@Composable
fun settingSwitchItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    accentColor: Color,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scale only changes drawing, not layout, so the selected card shrinks in place. For example,
    // a 360dp card draws at about 352.8dp and its neighbours do not move.
    val scale by animateFloatAsState(if (checked) 0.98f else 1f, label = "scale")
    // The border is null when unchecked, so this fade only plays toward the accent colour. On
    // uncheck the border disappears at once.
    val borderColor by animateColorAsState(if (checked) accentColor else Color.Transparent, label = "border")
    // Shadow elevation and tint switch at once, from 6dp neutral to 12dp accent at 20% alpha.
    // Unlike scale and border they are not animated. Because scale comes before shadow in the
    // chain, the shadow is drawn inside the scaled layer and shrinks with the card.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .scale(scale)
                .shadow(
                    elevation = if (checked) 12.dp else 6.dp,
                    shape = RoundedCornerShape(16.dp),
                    ambientColor = if (checked) accentColor.copy(alpha = 0.2f) else Color.Black.copy(alpha = 0.04f),
                    spotColor = if (checked) accentColor.copy(alpha = 0.2f) else Color.Black.copy(alpha = 0.04f),
                )
                .clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = whiteColor),
        border = if (checked) BorderStroke(2.dp, borderColor) else null,
    ) {
        // The 16dp inner padding and the centred vertical alignment keep the icon lined up with
        // the middle of the two text lines, even when the subtitle wraps.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative. The title text next to it carries the meaning.
            Icon(imageVector = icon, contentDescription = null, tint = accentColor)
            Spacer(Modifier.width(12.dp))
            // Neither text sets a colour or line limit, so long strings wrap and make the card
            // taller rather than being cut off.
            Column {
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = subtitle,
                )
            }
        }
    }
}

/**
 * Unlike the card texts, this heading is a literal and does not change with the strings lookup.
 */
@Composable
fun utilityLabel() = Text(
    text = "Utility",
    modifier = Modifier.padding(start = 4.dp),
    color = labelColor,
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
)

/**
 * Draws a fixed-shape card with no checked state. aspectRatio(1.3f) sets height from the width
 * that weight gives it. For example, in a 328dp row each card gets (328 minus 12) / 2 = 158dp of
 * width and about 121.5dp of height. Content taller than that can be cut off, because the height
 * does not grow with the text.
 */
@Composable
fun settingActionItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    accentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier =
            modifier
                .aspectRatio(1.3f)
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(16.dp),
                    ambientColor = Color.Black.copy(alpha = 0.04f),
                    spotColor = Color.Black.copy(alpha = 0.04f),
                )
                .clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = whiteColor),
    ) {
        // Icon above text here, where the mode cards put it beside the text. The title takes the
        // accent colour instead of bold weight.
        Column(modifier = Modifier.padding(16.dp)) {
            Icon(imageVector = icon, contentDescription = null, tint = accentColor)
            Spacer(Modifier.height(8.dp))
            Text(
                text = title,
                color = accentColor,
            )
            Text(
                text = subtitle,
            )
        }
    }
}

/**
 * Status and navigation bar padding is applied before the caller's modifier, so anything the
 * caller adds lands inside the inset area. The top bar and the snackbar host both get appServices.
 * The bottom bar is empty. Scaffold's inner padding goes to settingsContent, which is what keeps
 * the content below the top bar.
 */
@Composable
fun routeScaffold(
    appServices: AppServices,
    route: SettingsRoute,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().then(modifier),
        topBar = { settingsTopBar(appServices) },
        bottomBar = {},
        snackbarHost = { settingsSnackbarHost(appServices) },
        containerColor = routeColor,
    ) { paddingValues -> settingsContent(appServices, Modifier.padding(paddingValues)) }
}

/*
 * Builds the Compose settings screen for one edge gesture bar: EdgeSettingsScreen collects that
 * bar's EdgeData and passes it down through GestureSettingsPanel into four collapsible
 * SettingsCard sections. Controls do not change data directly; each hands an (EdgeData) ->
 * EdgeData function to onEdit, which the screen applies to the last collected value and writes
 * back through updateEdgeData, so the UI changes only when the edgeData flow emits again. Gated
 * controls ask isFeatureAvailable and, when it is false, show a LockedFeatureCard instead. That
 * card's Watch Ad button runs the rewarded-ad flow, which on reward unlocks the feature and opens
 * FeatureUnlockedDialog, and its Upgrade button calls the paywall navigation. Small widgets such
 * as sliders, toggles, chips and picker dialogs are shared across the sections.
 */
@file:JvmName("GestureSettingsUi")

package app.settings.gesture

import android.app.Activity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Height
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.SwipeDown
import androidx.compose.material.icons.filled.SwipeLeft
import androidx.compose.material.icons.filled.SwipeRight
import androidx.compose.material.icons.filled.SwipeUp
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.rememberRewardedAd
import app.billing.rememberPremiumState
import app.features.featureUnlockState
import app.features.isFeatureAvailable
import app.i18n.appLocalization
import app.main.EdgeSettingsRoute
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.edgeData
import app.gesture.coroutine.unlockFeature
import app.gesture.coroutine.updateEdgeData
import app.model.AlarmVolumeSlide
import app.model.BrightnessDimmerSlide
import app.model.BrightnessSlide
import app.model.ClickAction
import app.model.EdgeData
import app.model.EdgePosition
import app.gesture.settings.EdgeSide
import app.model.ExpandStatusBar
import app.model.MusicVolumeSlide
import app.model.NoAction
import app.model.NoSlideAction
import app.model.OrientationMode
import app.model.RingVolumeSlide
import app.model.SlideAction
import app.model.SystemVolumeSlide
import app.card.CardContent
import app.premium.PremiumFeature
import app.premium.unlockDescription
import app.card.EdgeStatusCard
import app.ui.graphics.feedbackIcon
import app.ui.icons.sensitivityIcon
import app.ui.widgets.ColorPicker
import app.ui.widgets.appearanceIcon
import kotlinx.coroutines.launch

/**
 * Colours shared by the screen: ScreenBackground fills the Scaffold, and the accents tint card
 * header icons, slider parts, selected values, checked toggles and the locked-feature card.
 */
val ScreenBackground = Color(0xFFF8F9FA)
val TealAccent = Color(0xFF00897B)
val PurpleAccent = Color(0xFF7E57C2)
val OrangeAccent = Color(0xFFFF9800)
val CoralAccent = Color(0xFFFF6B6B)
val GreenAccent = Color(0xFF4CAF50)
val AmberAccent = Color(0xFFFFC107)

/** Slide, click and swipe actions of one edge bar; the swipe toward the bar's own edge is not offered. */
@Composable
fun SwipeActionsSection(
    viewModel: AppServices,
    pos: EdgePosition,
    data: EdgeData,
    isPremium: Boolean,
    onEdit: ((EdgeData) -> EdgeData) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit,
    navigateToPaywall: () -> Unit,
) {
    // Each control edits through onEdit with a copy() that replaces one field, so the other fields
    // of the latest EdgeData are kept.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SlideActionSelector(
            appLocalization().strings.stmt.slideAction,
            data.slideAction,
            { action -> onEdit { it.copy(slideAction = action) } },
        )
        // Availability is worked out once per composition; when it is false, ClickActionSelector
        // shows the locked card in place of the picker, so the selector's onChange runs only while
        // the feature was available at that composition.
        val longClickFeature = PremiumFeature.LONG_CLICK_ACTION
        val longClickAvailable = isFeatureAvailable(viewModel, isPremium, longClickFeature)
        ClickActionSelector(
            viewModel,
            appLocalization().strings.stmt.longClick,
            data.longClickAction,
            longClickFeature,
            isPremium,
            longClickAvailable,
            onChange = { action ->
                if (longClickAvailable) {
                    // Availability is checked again when an option is picked: if it is true the
                    // choice is written, and if it is false the choice is dropped and the rewarded
                    // ad for long click is offered.
                    onEdit { it.copy(longClickAction = action) }
                } else {
                    onShowAdForFeature(longClickFeature)
                }
            },
            onShowAd = { onShowAdForFeature(longClickFeature) },
            onUpgrade = navigateToPaywall,
        )
        // Double click is gated separately from long click, so a user can have one unlocked while
        // the other still shows its locked card.
        val doubleClickFeature = PremiumFeature.DOUBLE_CLICK_ACTION
        val doubleClickAvailable = isFeatureAvailable(viewModel, isPremium, doubleClickFeature)
        ClickActionSelector(
            viewModel,
            appLocalization().strings.stmt.doubleClick,
            data.doubleClickAction,
            doubleClickFeature,
            isPremium,
            doubleClickAvailable,
            onChange = { action ->
                if (doubleClickAvailable) {
                    onEdit { it.copy(doubleClickAction = action) }
                } else {
                    onShowAdForFeature(doubleClickFeature)
                }
            },
            onShowAd = { onShowAdForFeature(doubleClickFeature) },
            onUpgrade = navigateToPaywall,
        )
        // This header is a literal, unlike the localized labels above it.
        Text(
            "Swipe Actions",
            Modifier.padding(top = 8.dp),
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // The swipe toward the bar's own edge is left out. For example, a bar on the Top side
        // shows only Down in this row, and weight(1f) lets that single toggle fill the whole row.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (pos.side != EdgeSide.Top) {
                SwipeActionToggle(
                    Icons.Filled.SwipeUp,
                    data.swipeUpAction,
                    { action -> onEdit { it.copy(swipeUpAction = action) } },
                    Modifier.weight(1f),
                )
            }
            if (pos.side != EdgeSide.Bottom) {
                SwipeActionToggle(
                    Icons.Filled.SwipeDown,
                    data.swipeDownAction,
                    { action -> onEdit { it.copy(swipeDownAction = action) } },
                    Modifier.weight(1f),
                )
            }
        }
        // This row follows the same rule for horizontal swipes: a Left bar shows only Right, and a
        // Right bar shows only Left.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (pos.side != EdgeSide.Left) {
                SwipeActionToggle(
                    Icons.Filled.SwipeLeft,
                    data.swipeLeftAction,
                    { action -> onEdit { it.copy(swipeLeftAction = action) } },
                    Modifier.weight(1f),
                )
            }
            if (pos.side != EdgeSide.Right) {
                SwipeActionToggle(
                    Icons.Filled.SwipeRight,
                    data.swipeRightAction,
                    { action -> onEdit { it.copy(swipeRightAction = action) } },
                    Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Edits only the bar colour: ColorPicker receives the current data.color, and its callback writes
 * the chosen colour back through onEdit.
 */
@Composable
fun AppearanceSettings(
    viewModel: AppServices,
    data: EdgeData,
    isPremium: Boolean,
    onEdit: ((EdgeData) -> EdgeData) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit,
    navigateToPaywall: () -> Unit,
) {
    ColorPicker(
        data.color,
        { color -> onEdit { it.copy(color = color) } },
        appLocalization().strings.stmt.colorTitle,
        appLocalization().strings.stmt.colorDescription,
        null,
    )
}

/**
 * Entry composable for one edge's settings route; it owns the screen-level state (premium flag,
 * rewarded ad, snackbar, unlock dialog) and hands data and callbacks down to GestureSettingsPanel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EdgeSettingsScreen(
    viewModel: AppServices,
    route: EdgeSettingsRoute,
    modifier: Modifier,
    navigateToPaywall: () -> Unit,
) {
    val premiumState = rememberPremiumState()
    val context = LocalContext.current
    // This is null when the context is not an Activity, and in that case the onShowAdForFeature
    // callback below does nothing at all: no ad, no snackbar.
    val activity = context as? Activity
    val rewardedAd = rememberRewardedAd(context)
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Feature just unlocked by a rewarded ad; shows the confirmation dialog while set
    val unlockedFeature = remember { mutableStateOf<PremiumFeature?>(null) }
    val pos = route.pos
    // Starts as EdgeData(pos) until edgeData first emits. Because pos and viewModel are keys, a
    // new route position cancels the old collection and starts again from a fresh default.
    val data = produceState(EdgeData(pos), pos, viewModel) {
        viewModel.edgeData(pos).collect { value = it }
    }
    // In the content, onEdit applies the update to data.value, the last emitted EdgeData, and
    // passes the whole result to updateEdgeData. Two edits made before the flow emits are both
    // built from that same value.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().then(modifier),
        topBar = { TopAppBar(title = { Text(pos.side.name) }, actions = { ComposeContentLambda(viewModel, pos, data, 0).invoke(null, null, null) }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = ScreenBackground,
    ) { padding ->
        GestureSettingsPanel(
            viewModel,
            pos,
            data.value,
            premiumState.value,
            onEdit = { update -> viewModel.updateEdgeData(pos, update(data.value)) },
            onShowAdForFeature = { feature ->
                if (activity != null) {
                    // The callback's flag tells whether the reward was earned; only then is
                    // anything unlocked.
                    rewardedAd.show(activity) { rewarded ->
                        if (rewarded) {
                            // The unlock is requested first, and then setting unlockedFeature
                            // opens the confirmation dialog at the bottom of this composable.
                            viewModel.unlockFeature(feature)
                            unlockedFeature.value = feature
                        } else {
                            // showSnackbar suspends until the snackbar goes away, so it runs in
                            // the remembered scope and not inside the ad callback.
                            scope.launch { snackbarHostState.showSnackbar("Ad not available") }
                        }
                    }
                }
            },
            navigateToPaywall = navigateToPaywall,
            modifier = Modifier.padding(padding),
        )
    }
    // The dialog is composed outside the Scaffold and stays open until its dismiss clears
    // unlockedFeature back to null.
    val value = unlockedFeature.value
    if (value != null) {
        FeatureUnlockedDialog(value, onDismiss = { unlockedFeature.value = null })
    }
}

/** Collapsible card with a coloured icon header. */
@Composable
fun SettingsCard(
    title: String,
    icon: ImageVector,
    color: Color,
    initiallyExpanded: Boolean = false,
    content: @Composable () -> Unit,
) {
    // remember has no key, so initiallyExpanded is read only on the first composition; later
    // changes to the argument do not move a card that is already shown.
    val expanded = remember { mutableStateOf(initiallyExpanded) }
    // The chevron turns 180 degrees when the card opens and back to 0 when it closes, animated on
    // each toggle.
    val rotation = animateFloatAsState(if (expanded.value) 180f else 0f, label = "rotation")
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        Column(Modifier.padding(16.dp)) {
            // The whole header row toggles the card, not just the chevron.
            Row(
                Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null, tint = color)
                Spacer(Modifier.width(12.dp))
                Text(title, Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Icon(Icons.Filled.ExpandMore, contentDescription = null, modifier = Modifier.rotate(rotation.value))
            }
            // Content is composed only while expanded, so collapsing a card drops whatever its
            // children remembered, such as an open picker dialog or an unfinished slider value.
            if (expanded.value) {
                Spacer(Modifier.height(16.dp))
                content()
            }
        }
    }
}

/**
 * Both the outside-tap dismiss and the confirm button call the same onDismiss, which in
 * EdgeSettingsScreen clears unlockedFeature; the body text comes from unlockDescription for the
 * given feature.
 */
@Composable
fun FeatureUnlockedDialog(feature: PremiumFeature, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { DialogButtonContent.GOT_IT(this, currentComposer, 0) } },
        icon = { ActionBarContent.UNLOCK_BADGE(currentComposer, 0) },
        title = { ActionBarContent.UNLOCKED_TITLE(currentComposer, 0) },
        text = { unlockDescription(feature) },
    )
}

/**
 * Shows either a locked card for FEEDBACK_BEHAVIOR or the full set of feedback controls, never
 * both.
 */
@Composable
fun FeedbackSettings(
    viewModel: AppServices,
    data: EdgeData,
    isPremium: Boolean,
    onEdit: ((EdgeData) -> EdgeData) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit,
    navigateToPaywall: () -> Unit,
) {
    val feature = PremiumFeature.FEEDBACK_BEHAVIOR
    val isAvailable = isFeatureAvailable(viewModel, isPremium, feature)
    if (!isAvailable) {
        // The Watch Ad and Upgrade buttons here unlock the whole section at once, not single
        // toggles.
        LockedFeatureCard(
            viewModel,
            "Feedback & Behavior Settings",
            "Customize vibration, toasts, and behavior options",
            feature,
            isPremium,
            onShowAd = { onShowAdForFeature(feature) },
            onUpgrade = navigateToPaywall,
        )
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Only non-premium users get the banner, and AdUnlockBanner itself draws nothing
            // unless the feature is temporarily unlocked.
            if (!isPremium) {
                AdUnlockBanner(viewModel, feature, isPremium, onShowAd = { onShowAdForFeature(feature) })
                Spacer(Modifier.height(8.dp))
            }
            // Toggles are laid out two per row; weight(1f) on each gives them equal width.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                ToggleRow(
                    "Seek Steps",
                    data.seekSteps,
                    { enabled -> onEdit { it.copy(seekSteps = enabled) } },
                    Modifier.weight(1f),
                )
                ToggleRow(
                    "Acceleration",
                    data.acceleration,
                    { enabled -> onEdit { it.copy(acceleration = enabled) } },
                    Modifier.weight(1f),
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                ToggleRow(
                    "Toast",
                    data.toastEnabled,
                    { enabled -> onEdit { it.copy(toastEnabled = enabled) } },
                    Modifier.weight(1f),
                )
                ToggleRow(
                    "System Panel",
                    data.systemPanelEnabled,
                    { enabled -> onEdit { it.copy(systemPanelEnabled = enabled) } },
                    Modifier.weight(1f),
                )
            }
            Spacer(Modifier.height(8.dp))
            // Vibration strength runs from 0 to 100 and is written only when the drag ends.
            SliderSetting(
                appLocalization().strings.stmt.vibrationStrength,
                data.vibrationStrength,
                { strength -> onEdit { it.copy(vibrationStrength = strength) } },
                0..100,
                feedbackIcon(),
                CoralAccent,
            )
            Spacer(Modifier.height(8.dp))
            // Each chip tap writes the chosen orientation mode straight through onEdit.
            OrientationFilter(data.orientation, { mode -> onEdit { it.copy(orientation = mode) } })
        }
    }
}

/**
 * Picker for one click gesture. When the feature is locked it shows a LockedFeatureCard; otherwise
 * it shows a row with the current choice that opens a radio-list dialog.
 */
@Composable
fun ClickActionSelector(
    viewModel: AppServices,
    label: String,
    value: ClickAction,
    feature: PremiumFeature,
    isPremium: Boolean,
    isAvailable: Boolean,
    onChange: (ClickAction) -> Unit,
    onShowAd: () -> Unit,
    onUpgrade: () -> Unit,
) {
    if (!isAvailable) {
        LockedFeatureCard(viewModel, label, "Watch ad to unlock", feature, isPremium, onShowAd, onUpgrade)
    } else {
        Column {
            if (!isPremium) {
                AdUnlockBanner(viewModel, feature, isPremium, onShowAd)
                Spacer(Modifier.height(8.dp))
            }
            // Dialog visibility is local to this selector; it is lost if the enclosing
            // SettingsCard collapses.
            val showDialog = remember { mutableStateOf(false) }
            // Only two choices are offered here. A stored value that is not a key of this map
            // shows an empty label and leaves no radio button selected.
            val options = mapOf<ClickAction, String>(
                NoAction to "Nothing",
                ExpandStatusBar to "Expand Status Bar",
            )
            Surface(
                onClick = { showDialog.value = true },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = Color.Gray.copy(alpha = 0.05f),
            ) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(label, Modifier.weight(1f), fontSize = 14.sp)
                    Text(options[value] ?: "", color = TealAccent, fontWeight = FontWeight.Medium)
                }
            }
            if (showDialog.value) {
                AlertDialog(
                    onDismissRequest = { showDialog.value = false },
                    confirmButton = { TextButton(onClick = { showDialog.value = false }) { Text("Cancel") } },
                    title = { Text(label) },
                    text = {
                        Column {
                            // mapOf keeps insertion order, so the dialog lists Nothing first and
                            // Expand Status Bar second.
                            options.forEach { (option, name) ->
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // Picking an option writes it and closes the dialog in
                                            // one tap; the Cancel button only closes it.
                                            onChange(option)
                                            showDialog.value = false
                                        }
                                        .padding(vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // onClick is null so the radio button does not take the tap
                                    // itself; the clickable row above handles it.
                                    RadioButton(selected = option == value, onClick = null)
                                    Spacer(Modifier.width(8.dp))
                                    Text(name)
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * Same picker pattern as ClickActionSelector, but with no premium gate and with seven slide
 * actions.
 */
@Composable
fun SlideActionSelector(label: String, value: SlideAction, onChange: (SlideAction) -> Unit) {
    val showDialog = remember { mutableStateOf(false) }
    // The order here is the order of the dialog list; a value missing from the map shows an empty
    // label.
    val options = mapOf<SlideAction, String>(
        NoSlideAction to "Nothing",
        BrightnessSlide to "Brightness",
        BrightnessDimmerSlide to "Brightness with Dimmer",
        AlarmVolumeSlide to "Alarm",
        MusicVolumeSlide to "Music",
        RingVolumeSlide to "Ring",
        SystemVolumeSlide to "System",
    )
    Surface(
        onClick = { showDialog.value = true },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = Color.Gray.copy(alpha = 0.05f),
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), fontSize = 14.sp)
            Text(options[value] ?: "", color = TealAccent, fontWeight = FontWeight.Medium)
        }
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { TextButton(onClick = { showDialog.value = false }) { Text("Cancel") } },
            title = { Text(label) },
            text = {
                Column {
                    options.forEach { (option, name) ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onChange(option)
                                    showDialog.value = false
                                }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = option == value, onClick = null)
                            Spacer(Modifier.width(8.dp))
                            Text(name)
                        }
                    }
                }
            },
        )
    }
}

/**
 * Scrollable body of the screen. It puts the status card above four SettingsCard sections and
 * passes the same data, onEdit and ad/paywall callbacks to each of them.
 */
@Composable
fun GestureSettingsPanel(
    viewModel: AppServices,
    pos: EdgePosition,
    data: EdgeData,
    isPremium: Boolean,
    onEdit: ((EdgeData) -> EdgeData) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit,
    navigateToPaywall: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier, which carries the Scaffold padding, comes first, so scrolling and the
    // 16dp side padding apply inside that padding.
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
    ) {
        Spacer(Modifier.height(8.dp))
        EdgeStatusCard(data)
        Spacer(Modifier.height(16.dp))
        // Only this first card opens expanded; the other three start collapsed.
        SettingsCard("Actions & Gestures", Icons.Filled.TouchApp, TealAccent, true) {
            SwipeActionsSection(viewModel, pos, data, isPremium, onEdit, onShowAdForFeature, navigateToPaywall)
        }
        Spacer(Modifier.height(12.dp))
        SettingsCard("Appearance", appearanceIcon(), PurpleAccent) {
            AppearanceSettings(viewModel, data, isPremium, onEdit, onShowAdForFeature, navigateToPaywall)
        }
        Spacer(Modifier.height(12.dp))
        SettingsCard("Sensitivity & Dimensions", sensitivityIcon(), OrangeAccent) {
            SpeedAndHeightSettings(viewModel, data, isPremium, onEdit, onShowAdForFeature, navigateToPaywall)
        }
        Spacer(Modifier.height(12.dp))
        SettingsCard("Feedback & Behavior", feedbackIcon(), CoralAccent) {
            FeedbackSettings(viewModel, data, isPremium, onEdit, onShowAdForFeature, navigateToPaywall)
        }
        // Leaves 100dp of empty scroll room after the last card.
        Spacer(Modifier.height(100.dp))
    }
}

/**
 * Three equal-width chips; the chip whose mode equals value is shown as selected.
 */
@Composable
fun OrientationFilter(value: OrientationMode, onChange: (OrientationMode) -> Unit) {
    val options = listOf(
        OrientationMode.All to "All",
        OrientationMode.PortraitOnly to "Portrait",
        OrientationMode.LandscapeOnly to "Landscape",
    )
    Text(
        "Orientation Filter",
        Modifier.padding(bottom = 8.dp),
        color = Color.Gray,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((mode, name) in options) {
            FilterChip(
                selected = value == mode,
                onClick = { onChange(mode) },
                label = { Text(name) },
                modifier = Modifier.weight(1f),
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = TealAccent.copy(alpha = 0.2f),
                    selectedLabelColor = TealAccent,
                ),
            )
        }
    }
}

/** Slider over [range]; the value is reported only when the drag ends. */
@Composable
fun SliderSetting(
    label: String,
    value: Int,
    onChange: (Int) -> Unit,
    range: IntRange,
    icon: ImageVector,
    color: Color,
) {
    // Keyed on value, so when a new stored value arrives the local thumb position is reset to it.
    // While dragging, only this local state moves.
    val sliderValue = remember(value) { mutableStateOf(value.toFloat()) }
    Column {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = color)
            Spacer(Modifier.width(12.dp))
            Text(label, Modifier.weight(1f), fontSize = 14.sp)
            // The number shown is truncated, not rounded: a thumb at 42.8 shows 42.
            Text(
                sliderValue.value.toInt().toString(),
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Slider(
            value = sliderValue.value,
            onValueChange = { sliderValue.value = it },
            modifier = Modifier.fillMaxWidth(),
            valueRange = range.first.toFloat()..range.last.toFloat(),
            onValueChangeFinished = { onChange(sliderValue.value.toInt()) },
            colors = SliderDefaults.colors(
                thumbColor = color,
                activeTrackColor = color,
                activeTickColor = color.copy(alpha = 0.6f),
                inactiveTrackColor = color.copy(alpha = 0.3f),
                inactiveTickColor = color.copy(alpha = 0.2f),
            ),
        )
    }
}

/**
 * Labelled switch inside a tappable surface; the whole surface toggles the value.
 */
@Composable
fun ToggleRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit, modifier: Modifier) {
    val tint: Color
    val alpha: Float
    // Checked rows get a green tint at 0.1 alpha; unchecked rows get gray at 0.05 alpha.
    if (checked) {
        tint = GreenAccent
        alpha = 0.1f
    } else {
        tint = Color.Gray
        alpha = 0.05f
    }
    Surface(
        onClick = { onChange(!checked) },
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = tint.copy(alpha = alpha),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), fontSize = 13.sp)
            // onCheckedChange is null so the Switch only displays the state and taps reach the
            // surface.
            Switch(checked = checked, onCheckedChange = null)
        }
    }
}

/**
 * Locked placeholder that shows a title, a description and two buttons, Watch Ad (onShowAd) and
 * Upgrade (onUpgrade).
 */
@Composable
fun LockedFeatureCard(
    viewModel: AppServices,
    title: String,
    description: String,
    feature: PremiumFeature,
    isPremium: Boolean,
    onShowAd: () -> Unit,
    onUpgrade: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = AmberAccent.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, AmberAccent.copy(alpha = 0.2f)),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text(description, color = Color.Gray, fontSize = 12.sp)
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onShowAd) { Text("Watch Ad") }
                OutlinedButton(onClick = onUpgrade) { Text("Upgrade") }
            }
        }
    }
}

/**
 * Shows the value in large bold text above a small gray label.
 */
@Composable
fun LabeledValue(label: String, value: String, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, color = Color.Gray, fontSize = 11.sp)
    }
}

/**
 * Row of three plain numbers from the EdgeData, each printed with toString() in its accent colour.
 */
@Composable
fun EdgeSummaryCard(data: EdgeData) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            LabeledValue("Speed", data.speed.toString(), TealAccent)
            LabeledValue("Height", data.height.toString(), PurpleAccent)
            LabeledValue("Vibration", data.vibrationStrength.toString(), CoralAccent)
        }
    }
}

@Composable
fun SpeedAndHeightSettings(
    viewModel: AppServices,
    data: EdgeData,
    isPremium: Boolean,
    onEdit: ((EdgeData) -> EdgeData) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit,
    navigateToPaywall: () -> Unit,
) {
    // Two sliders that save only when a drag ends, like every SliderSetting.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Speed starts at 5, so a bar's speed cannot be dragged down to 0 here.
        SliderSetting(
            appLocalization().strings.stmt.speed,
            data.speed,
            { speed -> onEdit { it.copy(speed = speed) } },
            5..100,
            Icons.Filled.Speed,
            TealAccent,
        )
        // Height can go down to 0.
        SliderSetting(
            appLocalization().strings.stmt.height,
            data.height,
            { height -> onEdit { it.copy(height = height) } },
            0..100,
            Icons.Filled.Height,
            PurpleAccent,
        )
    }
}

/** Toggles one swipe direction between no action and expanding the status bar. */
@Composable
fun SwipeActionToggle(icon: ImageVector, value: ClickAction, onChange: (ClickAction) -> Unit, modifier: Modifier) {
    // Any value other than NoAction counts as enabled, including ones this toggle cannot set.
    val isNothing = value == NoAction
    val enabled = !isNothing
    val tint: Color
    val alpha: Float
    if (!isNothing) {
        tint = TealAccent
        alpha = 0.1f
    } else {
        tint = Color.Gray
        alpha = 0.05f
    }
    // A tap flips between the two states: an enabled direction becomes NoAction, and NoAction
    // becomes ExpandStatusBar. For example, a stored ExpandStatusBar goes to NoAction and comes
    // back on the next tap.
    Surface(
        onClick = { onChange(if (enabled) NoAction else ExpandStatusBar) },
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = tint.copy(alpha = alpha),
    ) {
        Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
            // The icon tint follows the same enabled test as the surface tint above.
            Icon(icon, contentDescription = null, tint = if (enabled) TealAccent else Color.Gray)
        }
    }
}

/** Shown to non-premium users while the feature is unlocked through a rewarded ad. */
@Composable
fun AdUnlockBanner(viewModel: AppServices, feature: PremiumFeature, isPremium: Boolean, onShowAd: () -> Unit) {
    // Premium users never see the banner, whatever the unlock state is.
    if (isPremium) {
        return
    }
    // Reads the current unlock state for this feature; the card below appears only while the
    // temporary unlock is set, and otherwise the banner draws nothing.
    val state = featureUnlockState(viewModel, feature).value
    if (state.isTemporarilyUnlocked) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFE3F2FD)),
        ) {
            CardContent(2, state).Content()
        }
    }
}

/*
 * Draws two introduction pages and the permission list they use. The Permissions page puts a
 * header over PermissionRows in a scrolling column. The Presets page puts a header over the
 * presets screen's own settings content. Each permission row reads its grant from the app
 * environment and opens the matching system page when tapped. Grants are read again only when the
 * lifecycle state changes and re-keys the rows.
 */
package app.setup

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.environment.LocalAppEnvironment
import app.gesture.coroutine.AppServices
import app.onboarding.HeaderSection
import app.onboarding.accentColor
import app.presets.settingsContent
import app.strings.appStrings

/** The introduction's Permissions step: what the app needs and the rows that grant it. */
@Composable
fun PermissionsPage(services: AppServices) {
    val strings = appStrings().stmt
    // Scrolls, so the header and all five rows stay reachable on short screens.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        HeaderSection(Icons.Filled.Security, strings.permissionsTitle, strings.permissionsSubtitle, accentColor)
        PermissionRows()
    }
}

/** The introduction's Presets step: a first choice of edges, as on the presets screen. */
@Composable
fun PresetsPage(services: AppServices) {
    val strings = appStrings().stmt
    // A plain column: the weight below hands the presets content all the height the header leaves.
    Column {
        HeaderSection(Icons.Filled.Tune, strings.presetsTitle, strings.presetsSubtitle, accentColor)
        settingsContent(services, Modifier.weight(1f))
    }
}

/**
 * One row per permission the app uses, each showing whether it is granted (read again whenever
 * the app resumes) and opening its system settings page on tap.
 */
@Composable
fun PermissionRows() {
    val context = LocalContext.current
    // Every grant check, and every page the rows open, comes from the environment provided to the
    // composition.
    val environment = LocalAppEnvironment.current
    // Keys the rows, so they read the grants again when the app comes back from a settings page.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    val strings = appStrings().stmt
    // Any lifecycle change, such as a pause followed by a resume, discards the rows' state and
    // calls each check again.
    key(lifecycleState) {
        // Passes null, so this row shows no icon and opens the app details page on a plain click.
        PermissionRow(strings.restrictedSettingsTitle, strings.restrictedSettingsSubtitle, null) { environment.openAppDetails(context) }
        // This row and the three below pass a live check, so each shows either a tick or an empty
        // circle.
        PermissionRow(strings.overlayTitle, strings.overlaySubtitle, environment.canDrawOverlays(context)) { environment.openOverlaySettings(context) }
        PermissionRow(strings.writeSettingsTitle, strings.writeSettingsSubtitle, environment.canWriteSettings(context)) { environment.openWriteSettings(context) }
        PermissionRow(strings.batteryTitle, strings.batterySubtitle, environment.ignoresBatteryOptimizations(context)) { environment.openBatterySettings(context) }
        PermissionRow(strings.accessibilityTitle, strings.accessibilitySubtitle, environment.accessibilityEnabled(context)) { environment.openAccessibilitySettings(context) }
    }
}

// A null granted is a row with nothing to check (restricted settings).
@Composable
private fun PermissionRow(title: String, subtitle: String, granted: Boolean?, open: () -> Unit) {
    // Tapping either kind of row only opens the settings page. toggleable hands over a new value,
    // but the row ignores it, so the icon changes only after a later re-check.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        trailingContent = {
            if (granted != null) Icon(if (granted) Icons.Filled.CheckCircle else Icons.Outlined.Circle, null)
        },
        modifier = if (granted == null) Modifier.clickable(onClick = open) else Modifier.toggleable(granted) { open() }
    )
}

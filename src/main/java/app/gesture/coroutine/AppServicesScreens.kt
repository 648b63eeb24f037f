/*
 * Adds to AppServices the actions that the main screen, the presets and the edge editors call.
 * Navigation goes through WizardStepAction with a fixed kind. Flags are read once from the current
 * settings through SettingsLoader and written with SettingsStore.update. Edge cells and side data
 * are read as flows over the settings state, falling back to defaults, and are written by
 * MultiActionHandler transforms inside one store update.
 */
package app.gesture.coroutine

import app.about.WizardStepAction
import app.ads.AppOpenAdManager
import app.datastore.SettingsStore
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgePos
import app.gesture.settings.EdgeSide
import app.gesture.settings.EdgeSideData
import app.premium.PremiumFeature
import app.sequence.TransformFunction
import app.settings.putBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

// The screens' members of AppServices: the main screen's rows and switches, the presets, and the
// edges as the edges editor and the per-edge settings read and write them.

fun AppServices.openPermissions() { WizardStepAction(this, 4).invoke() }

fun AppServices.openPresets() { WizardStepAction(this, 5).invoke() }

fun AppServices.openAbout() { WizardStepAction(this, 6).invoke() }

fun AppServices.openEdges() { WizardStepAction(this, 3).invoke() }

fun AppServices.openLog() { WizardStepAction(this, 11).invoke() }

// The stored flag that SettingsLoader [kind] reads; false while it is not stored.
private suspend fun AppServices.flag(kind: Int): Boolean {
    // SettingsLoader's callback stores the value it reads. Only a value equal to true counts, so a
    // missing key, null or any other value reads as false.
    var read: Any? = null
    // This is one emit of the current settings, not a collection, so the answer is a snapshot that
    // does not follow later changes.
    SettingsLoader({ read = it }, Json, kind).emit(state.value)
    return read == true
}

private fun AppServices.putFlag(key: String, value: Boolean) =
    SettingsStore.update(dataStore) { it.putBoolean(key, value) }

/** The activation switch: "f.activated"; the app's start path starts or stops the service as it changes. */
suspend fun AppServices.isActivated(): Boolean = flag(2)

fun AppServices.setActivated(enabled: Boolean) = putFlag("f.activated", enabled)

suspend fun AppServices.isAutoBootEnabled(): Boolean = flag(5)

suspend fun AppServices.isBrightnessResetEnabled(): Boolean = flag(6)

/** Auto boot (no [feature]) or the premium [PremiumFeature.BRIGHTNESS_RESET] switch. */
fun AppServices.setFeatureEnabled(feature: PremiumFeature?, enabled: Boolean) =
    putFlag(if (feature == null) "f.auto_boot" else "f.brightness_reset", enabled)

/**
 * Writes one of the six presets: "_c" ones use only the centre of the side edges, "standard" has
 * brightness on the right and media on the left, "brightness" only the right, "brightness_d" both.
 */
fun AppServices.selectMode(mode: String) {
    // "standard_c" takes the music-and-brightness cells and, since it ends in c, the secondary
    // edges. "brightness_d" falls to the paired cells on the primary edges, as does any mode not
    // named here.
    val cells = when (mode) {
        "standard", "standard_c" -> EdgeDefaults.musicAndBrightnessCells
        "brightness", "brightness_c" -> EdgeDefaults.singleCell
        else -> EdgeDefaults.pairedCells
    }
    // Any mode string whose last letter is c picks the secondary edges, not only the "_c" names.
    val edges = if (mode.endsWith("c")) EdgeDefaults.secondaryEdges else EdgeDefaults.primaryEdges
    // Cells and edges are written in one store update, so the state and the file change once per
    // preset.
    SettingsStore.update(dataStore, MultiActionHandler(cells, 2, edges))
}

/** Applies [transform] (a TransformFunction on EdgeCell) to every stored position. */
fun AppServices.transformPositions(transform: (Any?) -> Any?) = SettingsStore.update(dataStore) { map ->
    for (pos in EdgePos.entries) if (pos.key in map) MultiActionHandler(pos, 1, transform)(map)
}

/** Show all edges: every stored position's colour at full opacity. */
fun AppServices.showAllEdges() { WizardStepAction(this, 8).invoke() }

/** Hide all edges: every stored position's colour nearly transparent. */
fun AppServices.hideAllEdges() { WizardStepAction(this, 9).invoke() }

/** A position's stored settings, or its defaults. */
fun AppServices.edgeData(pos: EdgePos): Flow<EdgeCell> =
    flow { state.collect(TileCollector(this, pos.key, Json, 1)) }.map { it as EdgeCell? ?: EdgeCell(pos) }

/**
 * The stored cell is replaced whole by data, whatever it held before.
 */
fun AppServices.updateEdgeData(pos: EdgePos, data: EdgeCell) =
    SettingsStore.update(dataStore, MultiActionHandler(pos, 1, { _: EdgeCell -> data }))

/** A side's stored segment count, or its default. */
fun AppServices.sideData(side: EdgeSide): Flow<EdgeSideData> =
    flow { state.collect(TileCollector(this, side.key, Json, 0)) }.map { it as EdgeSideData? ?: EdgeSideData(side) }

/** The edges editor's zone: its position's settings. */
fun AppServices.zoneState(pos: EdgePos): Flow<EdgeCell> = edgeData(pos)

/** A zone tap opens that position's settings. */
fun AppServices.onZoneClick(pos: EdgePos) = navigator.push(EdgeEditPage(pos))

/** A badge tap cycles that side's segment count 1 → 2 → 3. */
fun AppServices.onBadgeClick(side: EdgeSideData) {
    // The change goes through the store like every other write, so flows over state, such as
    // sideData, see it.
    SettingsStore.update(dataStore, MultiActionHandler(side.side, 3, TransformFunction(5)))
}

/**
 * The main screen's ad card: an app-open ad is loaded and handed to the activity on screen, which
 * shows it (MainActivity collects [AppServices.appEvents]); the user is told when none loads.
 */
fun AppServices.showTestAd() {
    if (AppOpenAdManager.isAdAvailable()) {
        events.tryEmit(ShowAppOpenAd)
    } else {
        // showSnackbar suspends, so the failure callback launches it in the services' scope rather
        // than calling it from the load callback.
        AppOpenAdManager.loadAd(
            application,
            onFailedToLoad = { scope.launch { snackbar.showSnackbar("Ad not available") } },
            onAdLoaded = { events.tryEmit(ShowAppOpenAd) }
        )
    }
}

/** The event that asks the activity on screen to show the loaded app-open ad. */
object ShowAppOpenAd

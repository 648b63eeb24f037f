/*
 * Launches MainActivity under Robolectric and taps through the screens as a user would, then reads
 * the shared settings store to see what each action wrote. Every interaction is followed by idle,
 * which drains the main looper so posted store writes land, then waits for Compose to recompose.
 * Stored values are JSON: flags read back as primitive content strings such as true, and edges are
 * decoded into EdgeCell and EdgeSideData.
 */
package app.settings

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import app.ads.AppOpenAdManager
import app.datastore.SettingsStore
import app.gesture.settings.BrightnessAction
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgeSideData
import app.strings.LocaleRegistry
import com.galberia.tech.edgifygesturecontrol.MainActivity
import com.galberia.tech.edgifygesturecontrol.MainApplication
import com.galberia.tech.edgifygesturecontrol.MainService
import com.google.android.gms.ads.fillNextLoadForTest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen, presets, edges editor and per-edge settings, driven from MainActivity as a user does. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Tapped labels come from the fallback locale, so the screens must render in it for text
     * lookups to find their nodes.
     */
    private val strings = LocaleRegistry.fallback.stmt
    /**
     * A getter, so each read reaches the current application's services.
     */
    private val store get() = MainApplication.services.dataStore
    private lateinit var scenario: ActivityScenario<MainActivity>

    // A returning user: the introduction is done, so the app opens on the main screen.
    @Before fun start() {
        SettingsStore.update(store) { it["wiz.intro"] = JsonPrimitive(true) }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        idle()
    }

    @After fun close() = scenario.close()

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }
    private fun tap(text: String) { compose.onNodeWithText(text).performClick(); idle() }
    private fun scrollTap(text: String) { compose.onNodeWithText(text).performScrollTo().performClick(); idle() }
    /**
     * A missing key gives null rather than false.
     */
    private fun flag(key: String) = (store.state.value[key] as JsonPrimitive?)?.content
    private fun cell(key: String) = Json.decodeFromJsonElement(EdgeCell.serializer(), store.state.value[key]!!)
    private fun side(key: String) = Json.decodeFromJsonElement(EdgeSideData.serializer(), store.state.value[key]!!)

    @Test fun activationSwitchStartsAndStopsTheService() {
        // The activation switch is the first toggleable node on the main screen.
        compose.onAllNodes(isToggleable())[0].performClick(); idle()
        assertEquals("true", flag("f.activated"))
        assertEquals(MainService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        // A live service instance is built so the second toggle has one to stop; its stopSelf may
        // come later, hence the wait below.
        val controller = Robolectric.buildService(MainService::class.java).create()
        val service = controller.get()
        compose.onAllNodes(isToggleable())[0].performClick(); idle()
        assertEquals("false", flag("f.activated"))
        compose.waitUntil(5_000) { shadowOf(service).isStoppedBySelf }
        controller.destroy()
    }

    // The feature cards are 1.1 times as wide as tall: on the default 320 dp screen the switch gets no height.
    @Config(qualifiers = "w411dp-h891dp")
    @Test fun autoBootCardSwitchStoresAndShowsTheChoice() {
        // Found by its sibling text rather than by index, since the Auto Boot label shares the
        // card with its switch.
        val switch = compose.onNode(isToggleable() and hasAnySibling(hasText("Auto Boot")))
        switch.performScrollTo().assertIsOff().performClick(); idle()
        assertEquals("true", flag("f.auto_boot"))
        switch.assertIsOn().performClick(); idle()
        assertEquals("false", flag("f.auto_boot"))
        switch.assertIsOff()
    }

    // The play card shows no text: the one clickable node that shows nothing and is no button or switch.
    @Test fun adCardShowsAnAppOpenAdOrSaysNoneIsAvailable() {
        val card = compose.onNode(hasClickAction() and SemanticsMatcher("a plain card showing nothing") {
            listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.Role).none { key -> key in it.config }
        })
        // Makes the next app open ad load succeed, so the first tap has an ad to show.
        fillNextLoadForTest()
        card.performClick(); idle()
        var shownAt = 0L
        scenario.onActivity { shownAt = it.lastAdShownTime }
        // Showing consumes the loaded ad and stamps lastAdShownTime.
        assertTrue(shownAt > 0 && AppOpenAdManager.loadedAd == null && !AppOpenAdManager.isShowing)
        compose.onNodeWithText("Ad not available").assertDoesNotExist()
        // With no ad loaded, the second tap must report none and leave lastAdShownTime as it was.
        card.performClick(); idle()
        // The message is shown from the services' IO scope, so it comes a moment later.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ad not available").fetchSemanticsNodes().isNotEmpty() }
        scenario.onActivity { assertEquals(shownAt, it.lastAdShownTime) }
    }

    @Test fun presetChoiceWritesTheEdgeLayout() {
        scrollTap("Presets")
        scrollTap(strings.brightnessDcTitle)
        // Preset choices write side and cell records straight to the store, so they read back
        // without leaving the screen.
        assertEquals(3, side("side.Left").nSegments)
        assertEquals(BrightnessAction, cell("pos.LeftCenter").slideAction)
        assertTrue(cell("pos.RightCenter").enabled)
    }

    @Test fun hideAllAndShowAllSetEveryStoredEdgesOpacity() {
        scrollTap("Presets")
        scrollTap(strings.brightnessDcTitle)
        // Hide all keeps each stored cell but sets its alpha byte to 3, and show all sets it back
        // to 255; ushr 24 reads that top byte, e.g. 0x03FF0000 ushr 24 is 3.
        scrollTap(strings.hideAllTitle)
        assertEquals(3, cell("pos.RightCenter").color ushr 24)
        scrollTap(strings.visibilityTitle)
        assertEquals(255, cell("pos.RightCenter").color ushr 24)
    }

    @Test fun badgeTapCyclesTheSegmentCount() {
        scrollTap(strings.edgesTitle)
        // Taken to be the top edge's badge; one tap moves it from 3 to 1, so the count wraps
        // around rather than growing.
        compose.onAllNodesWithText("3")[0].performClick(); idle()
        assertEquals(1, side("side.Top").nSegments)
    }

    @Test fun perEdgeChangesAreStoredAndShownAgain() {
        scrollTap(strings.edgesTitle)
        compose.onNodeWithTag("RightCenter").performClick(); idle()
        compose.onAllNodes(isToggleable())[0].performClick(); idle()
        tap(strings.slideAction)
        tap("Brightness")
        scrollTap("Sensitivity & Dimensions")
        // The slider is set to 80 through its SetProgress semantics action instead of a drag, so
        // the stored speed is exact.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(80f) }; idle()
        // Back leaves the per-edge screen; reopening the cell checks that the saved action is
        // shown again.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; idle()
        compose.onNodeWithTag("RightCenter").performClick(); idle()
        compose.onNodeWithText("Brightness").assertExists()
        assertEquals(80, cell("pos.RightCenter").speed)
        assertTrue(cell("pos.RightCenter").enabled)
    }

    @Test fun gatedPickerShowsItsLockedCardToAnUnpaidUser() {
        scrollTap(strings.edgesTitle)
        compose.onNodeWithTag("RightCenter").performClick(); idle()
        // With no purchase or unlock, the long-click picker shows a locked card offering an ad.
        compose.onAllNodesWithText("Watch ad to unlock")[0].assertExists()
        compose.onNodeWithText(strings.longClick).assertExists()
    }
}

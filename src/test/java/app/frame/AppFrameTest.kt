/*
 * Runs MainActivity under Robolectric and walks the introduction wizard and the main screen
 * through their visible texts. Grants are changed through the Settings and AppOps shadows while
 * the activity is paused, so the screen reads them on resume. Each user step is followed by
 * settle, and results are checked in the stored settings, the navigator's back stack and the
 * intents the activity started.
 */
package app.frame

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.os.Looper
import android.os.Process
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.gesture.coroutine.DetailRoute
import app.gesture.coroutine.WizardFinished
import app.strings.L10n
import com.galberia.tech.edgifygesturecontrol.MainActivity
import com.galberia.tech.edgifygesturecontrol.MainApplication
import kotlinx.serialization.json.JsonPrimitive
import logging.TaggedLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AppFrameTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Read on each use, so it always gives the running application's services.
     */
    private val services get() = MainApplication.services
    /**
     * Texts come from the current strings state, so they match whatever language the UI shows.
     */
    private val stmt get() = L10n.l10nState.value.strings.stmt

    private fun settle() {
        // The looper runs first so posted work is done before Compose is waited on.
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    // What the user does in the two system pages the Permissions step names.
    private fun grant(granted: Boolean) {
        val context = rule.activity.applicationContext
        ShadowSettings.setCanDrawOverlays(granted)
        // The write-settings grant is the app op for this uid and package; MODE_ERRORED is what a
        // revoked grant looks like here.
        shadowOf(context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(
            AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    // The user leaves for the system pages, changes the grants there and comes back.
    private fun comeBackWith(granted: Boolean) {
        // Going from RESUMED to STARTED pauses the activity, and the return to RESUMED is what
        // makes the screen read the new grants.
        rule.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
        grant(granted)
        rule.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        settle()
    }

    private fun permissionsGranted() = comeBackWith(true)

    @Test
    fun permissionRowsShowGrantsChangedWhilePaused() {
        // Before any grant the overlay row's toggle is off.
        rule.onNodeWithText(stmt.overlayTitle).assertIsOff()
        permissionsGranted()
        rule.onNodeWithText(stmt.overlayTitle).assertIsOn()
        rule.onNodeWithText("Next").performClick()
        settle()
        rule.onNodeWithText("Finish").performClick()
        settle()
        open("Permissions", stmt.permissionsPage)
        comeBackWith(false)
        rule.onNodeWithText(stmt.writeSettingsTitle).assertIsOff()
        comeBackWith(true)
        rule.onNodeWithText(stmt.writeSettingsTitle).assertIsOn()
    }

    @Test
    fun wizardLeadsToMainScreenWhoseRoutesComeBackWithBack() {
        permissionsGranted()
        rule.onNodeWithText(stmt.overlayTitle).assertExists()
        rule.onNodeWithText("Next").performClick()
        settle()
        // Next stores the activation as JSON true under "f.activated".
        assertEquals(JsonPrimitive(true), services.state.value["f.activated"])
        rule.onNodeWithText(stmt.presetsTitle).assertExists()
        rule.onNodeWithText(stmt.standardTitle).assertExists()
        rule.onNodeWithText("Finish").performClick()
        settle()
        assertEquals(JsonPrimitive(true), services.state.value["wiz.intro"])
        // After Finish the back stack holds only WizardFinished, the main screen.
        assertEquals(listOf(WizardFinished), services.navigator.backStack.toList())
        // The activation starts the overlay service.
        val started = shadowOf(rule.activity.application).nextStartedService
        // nextStartedService takes the oldest recorded start off the shadow's queue.
        assertEquals("com.galberia.tech.edgifygesturecontrol.MainService", started.component?.className)

        open("Permissions", stmt.permissionsPage)
        rule.onNodeWithText(stmt.overlayTitle).assertIsOn().performClick()
        // nextStartedActivity likewise consumes the intent, so each check sees only the start
        // caused by the last tap.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextActivity().action)
        back()
        open("About Us", stmt.aboutPage)
        rule.onNodeWithText("Bug Report").performScrollTo().performClick()
        settle()
        // The bug report goes out through a chooser intent rather than one fixed app.
        assertEquals(Intent.ACTION_CHOOSER, nextActivity().action)
        rule.onNodeWithText(stmt.replayIntroTitle).performScrollTo().performClick()
        settle()
        rule.onNodeWithText(stmt.overlayTitle).assertExists()
        // This Back leaves the replayed wizard; back() then leaves About and checks the stack is
        // the main screen again.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        settle()
        back()
        open(stmt.logTitle, stmt.logPage)
        back()
    }

    private fun nextActivity() = shadowOf(rule.activity.application).nextStartedActivity

    // From the main screen's row; Back comes back to it.
    private fun open(row: String, title: String) {
        rule.onNodeWithText(row).performScrollTo().performClick()
        settle()
        rule.onNodeWithText(title).assertExists()
    }

    private fun back() {
        rule.activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Every detail page must leave exactly WizardFinished behind.
        assertEquals(listOf(WizardFinished), services.navigator.backStack.toList())
    }

    @Test
    fun permissionsMissingAtNextShowTheSnackbar() {
        permissionsGranted()
        // Revoked between the resume and the tap.
        grant(false)
        rule.onNodeWithText("Next").performClick()
        settle()
        // With grants missing at Next, nothing is stored under "f.activated".
        assertTrue(services.state.value["f.activated"] == null)
        // The snackbar's action leads to the overlay permission page.
        rule.onNodeWithText(stmt.openSettings).performClick()
        settle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextActivity().action)
    }

    @Test
    fun logScreenShowsAndClearsTheKeptLog() {
        // Writes one info line into the default log buffer, the one the log screen shows.
        TaggedLogger(TaggedLogger.defaults.buffer, "Screen").i("screen off")
        services.navigator.push(DetailRoute)
        settle()
        rule.onNodeWithText("screen off", substring = true).assertExists()
        // Clearing empties the kept log, so the line disappears from the screen.
        rule.onNodeWithContentDescription(L10n.l10nState.value.strings.label.clear_log).performClick()
        settle()
        rule.onNodeWithText("screen off", substring = true).assertDoesNotExist()
    }
}

/*
 * Checks that the application initialises OneSignal at start and starts MainService only while the
 * stored activated flag is true. The start happens off the test thread, so startedService polls
 * Robolectric's record of started services for about a second before giving up with null.
 */
package com.galberia.tech.edgifygesturecontrol

import android.content.Intent
import app.datastore.SettingsStore
import app.settings.putBoolean
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    // The start runs on the services' IO scope.
    private fun startedService(): Intent? {
        // 50 tries 20 ms apart, about one second in all; the first recorded intent ends the wait.
        repeat(50) { shadowOf(app).nextStartedService?.let { return it }; Thread.sleep(20) }
        return null
    }

    @Test
    fun startSetsUpPushAndStartsTheServiceOnlyWhileActivated() {
        assertTrue(OneSignal.isInitialized)
        assertNull(startedService())
        SettingsStore.update(MainApplication.services.dataStore) { it.putBoolean("f.activated", true) }
        assertEquals(MainService::class.java.name, startedService()?.component?.className)
        SettingsStore.update(MainApplication.services.dataStore) { it.putBoolean("f.activated", false) }
        assertNull(startedService())
    }
}

/*
 * Checks that SettingsStore writes reach settings.json and are read back through a second
 * AppServices, and that a MultiActionHandler update shows up only for its own position through
 * MappedFlow.
 */
package app.gesture.coroutine

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.datastore.SettingsStore
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgePos
import app.sequence.TransformFunction
import app.settings.putBoolean
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsFlowsTest {
    @Test
    fun settingWrittenThroughTheStoreIsReadAfterReload() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val services = AppServices.create(app)
        SettingsStore.update(services.dataStore) { it.putBoolean("f.auto_boot", true) }
        val file = File(app.filesDir, "settings.json")
        // The write runs on the store's IO scope, so the file is polled every 10 ms for up to 5 s;
        // withTimeout fails the test if the key never appears.
        withTimeout(5000) { while (!file.exists() || "f.auto_boot" !in file.readText()) delay(10) }

        // The flows below read the second services' state, which must hold the written value.
        val reloaded = AppServices.create(app)
        assertEquals(true, PreferenceFlow(reloaded.state, Json, 5).first())
        assertEquals(null, PreferenceFlow(reloaded.state, Json, 3).first())
    }

    @Test
    fun positionUpdatedByKindOneIsDecodedByMappedFlow() = runBlocking {
        val services = AppServices.create(ApplicationProvider.getApplicationContext<Application>())
        SettingsStore.update(services.dataStore, MultiActionHandler(EdgePos.LeftCenter, 1, TransformFunction(3)))

        val read = { pos: EdgePos -> MappedFlow(ConfigFlow(services.state, pos.key, Json, 1), 1, pos) }
        assertEquals(EdgeCell(EdgePos.LeftCenter, enabled = true), read(EdgePos.LeftCenter).first())
        // A position the update did not name keeps the default EdgeCell.
        assertEquals(EdgeCell(EdgePos.TopLeft), read(EdgePos.TopLeft).first())
    }
}

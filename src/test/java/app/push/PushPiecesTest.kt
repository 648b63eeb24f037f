/*
 * Checks under Robolectric, with a plain Application, that KeyValueModel keeps what is assigned to
 * it. It also checks that PushLaunchData reads a Uri from the custom payload, and that
 * WorkManagerHelper returns an instance even when WorkManager was never set up.
 */
package app.push

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.kvstore.KeyValueModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushPiecesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun modelKeepsItsPropertiesAndLaunchDataReadsTheUrl() {
        val model = KeyValueModel()
        assertEquals("", model.key)
        model.key = "shown"
        model.value = 3
        assertEquals("shown", model.key)
        assertEquals(3, model.value)

        // The url is padded with spaces but the expected Uri is not, so the value is trimmed
        // before parsing.
        val withUrl = PushLaunchData(context, JSONObject().put("custom", """{"u":" https://example.com/a "}"""))
        assertEquals(Uri.parse("https://example.com/a"), withUrl.getUri())
        assertFalse(withUrl.getShouldOpenApp())
        // A payload with no url key gives a null Uri.
        assertNull(PushLaunchData(context, JSONObject().put("custom", """{"i":"x"}""")).getUri())
    }

    @Test
    fun workManagerIsInitialisedWhenMissing() {
        assertNotNull(WorkManagerHelper.getInstance(context))
    }
}

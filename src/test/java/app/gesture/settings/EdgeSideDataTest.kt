/*
 * Checks that a stored side without a segment count decodes to that side's default, 2 for Left and
 * 3 for Top.
 */
package app.gesture.settings

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EdgeSideDataTest {
    @Test
    fun storedSideWithoutCountGetsItsSideDefault() {
        val left = Json.decodeFromString(EdgeSideData.serializer(), """{"side":"Left"}""")
        val top = Json.decodeFromString(EdgeSideData.serializer(), """{"side":"Top"}""")
        assertEquals(2, left.nSegments)
        assertEquals(3, top.nSegments)
        // Json leaves out values equal to their defaults, so Right encodes without a count.
        assertEquals("""{"side":"Right"}""", Json.encodeToString(EdgeSideData.serializer(), EdgeSideData(EdgeSide.Right)))
    }
}

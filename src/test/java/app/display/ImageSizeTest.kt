/*
 * Checks that FlowMapper turns a drawing Size into whole-pixel coil Size values, 100.4 by 50
 * becoming 100 by 50, and Size.Unspecified into CoilSize.ORIGINAL, passed on in order.
 */
package app.display

import androidx.compose.ui.geometry.Size
import app.locale.FlowMapper
import coil.size.Dimension
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import coil.size.Size as CoilSize

class ImageSizeTest {
    @Test
    fun drawSizeGivesPixelsAndUnspecifiedGivesOriginal() {
        val got = mutableListOf<Any?>()
        val mapper = FlowMapper(FlowCollector { got += it }, 0)
        runBlocking {
            mapper.emit(Size(100.4f, 50f))
            mapper.emit(Size.Unspecified)
        }
        assertEquals(listOf(CoilSize(Dimension.Pixels(100), Dimension.Pixels(50)), CoilSize.ORIGINAL), got)
    }
}

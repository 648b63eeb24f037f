/*
 * Checks ColorSpaceMapper's conversion between Compose and platform colour spaces: named sRGB and
 * Display P3 map to the same named space both ways, and a custom Rgb keeps its primaries and name
 * through a round trip.
 */
package app.graphics

import android.graphics.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.WhitePoint
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorSpaceMapperTest {
    @Test
    fun namedSpacesMapBothWaysAndCustomRgbKeepsPrimaries() {
        for ((compose, named) in listOf(ColorSpaces.Srgb to ColorSpace.Named.SRGB, ColorSpaces.DisplayP3 to ColorSpace.Named.DISPLAY_P3)) {
            // Platform named spaces are compared with the instance ColorSpace.get returns for that
            // name.
            assertEquals(ColorSpace.get(named), ColorSpaceMapper.toColorSpace(compose))
            assertEquals(compose, ColorSpaceMapper.fromColorSpace(ColorSpace.get(named)))
        }
        val primaries = floatArrayOf(0.7f, 0.3f, 0.2f, 0.7f, 0.1f, 0.05f)
        val custom = Rgb("Custom", primaries, WhitePoint(0.3127f, 0.3290f), 2.2)
        val android = ColorSpaceMapper.toColorSpace(custom) as ColorSpace.Rgb
        // Primaries are float pairs, compared within 1e-6 for each value.
        assertArrayEquals(primaries, android.primaries, 1e-6f)
        val back = ColorSpaceMapper.fromColorSpace(android) as Rgb
        assertEquals("Custom", back.name)
        assertArrayEquals(primaries, back.getPrimaries(), 1e-6f)
    }
}

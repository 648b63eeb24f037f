/*
 * Gives Coil a square size whose sides equal the display's longer edge, read anew on each call.
 */
package app.display

import android.content.Context
import coil.size.Dimension.Pixels
import coil.size.Size
import coil.size.SizeResolver

/**
 * Always answers from the current display metrics.
 */
public class DisplaySizeProvider(public val context: Context) : SizeResolver {
    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // Taking the larger edge keeps the result the same in both orientations: 1080x2400 gives
        // 2400x2400.
        val dimension = Pixels(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DisplaySizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}

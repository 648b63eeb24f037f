/*
 * Declares the composition locals the screens read for language, typography, colours, shapes and
 * spacing; JvmField exposes each one to Java as a static LOCAL field. All are static locals, so
 * providing a new value recomposes the whole subtree below.
 */
package app.localization

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.strings.UniL10n

/** The current language; it has no default, so a screen outside `L10n.Provide` fails. */
object LocalLocalizer {
    /**
     * Only this default throws, through error(), which raises IllegalStateException; the other
     * locals fall back to Material defaults.
     */
    @JvmField
    val LOCAL: ProvidableCompositionLocal<UniL10n> =
        staticCompositionLocalOf { error("CompositionLocal LocalStrings not present") }
}

object LocalTypography {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
}

object LocalColors {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }
}

object LocalShapes {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { Shapes() }
}

/**
 * Zero spacing unless a value is provided.
 */
object LocalSpacing {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf { 0.dp }
}

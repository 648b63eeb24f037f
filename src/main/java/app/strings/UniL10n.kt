package app.strings

import androidx.compose.ui.unit.LayoutDirection

/**
 * Bundles a language code with its LayoutDirection value and its full strings set.
 */
data class UniL10n(
    val lang: String,
    val dir: LayoutDirection,
    val strings: Strings
)

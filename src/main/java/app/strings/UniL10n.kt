package app.strings

import androidx.compose.ui.unit.LayoutDirection as k_2

/**
 * Bundles a language code with its k_2 value and its full strings set.
 */
data class UniL10n(
    val lang: String,
    val dir: k_2,
    val strings: Strings
)

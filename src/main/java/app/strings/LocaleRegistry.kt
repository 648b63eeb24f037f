/*
 * Holds the language table and its fallback, and reads the current language from the composition
 * local that L10n.Provide fills.
 */
package app.strings

import androidx.compose.runtime.Composable
import app.i18n.LocalizedStrings
import app.localization.LocalLocalizer

/**
 * The languages the app holds, by tag, and the set used when a tag matches none of them. Arabic is
 * the only full set.
 */
object LocaleRegistry {
    /**
     * JvmField exposes these as plain static fields to Java. A tag other than "ar" gets the same
     * set through fallback.
     */
    @JvmField
    val byTag: Map<String, Strings> = mapOf("ar" to LocalizedStrings.strings)

    @JvmField
    val fallback: Strings = LocalizedStrings.strings

    /** The current language, as provided to the composition (see [L10n.Provide]). */
    @Composable
    fun current(): UniL10n = LocalLocalizer.LOCAL.current
}

/** The current language's strings. */
@Composable
fun appStrings(): Strings = LocaleRegistry.current().strings

/*
 * Wraps Locale.LanguageRange.parse, which throws IllegalArgumentException on malformed input.
 * Mapping to range drops the weights once they have set the order.
 */
package fields

import java.util.Locale

/** Static helpers: a one-element list, and the ranges of an RFC 4647 language-priority list. */
object LanguageTags {
    /**
     * Returns an immutable list with one element.
     */
    @JvmStatic
    fun <T> singletonOf(element: T): List<T> = listOf(element)

    /**
     * The language ranges of [ranges] ("fr-CH, en;q=0.8, *;q=0.1"), lowercased and highest weight first,
     * with their equivalent tags; "_" is read as "-" so that "ar_EG" is the range "ar-eg".
     */
    @JvmStatic
    fun parse(ranges: String): List<String> =
        Locale.LanguageRange.parse(ranges.replace('_', '-')).map { it.range }
}

/*
 * Tags are lowercased, underscores become hyphens, and ranges are ordered by q weight, with a
 * missing q ranking first.
 */
package fields

import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageTagsTest {
    @Test
    fun parseGivesRangesByWeightForTheLookup() {
        assertEquals(listOf("en-us", "fr-ch", "*"), LanguageTags.parse("fr-CH;q=0.5, en-US, *;q=0.1"))
        assertEquals(listOf("ar-eg"), LanguageTags.parse("ar_EG"))
    }
}

/*
 * Feeds L10n.follow a settings flow and waits on l10nState after each ui.lang change, checking the
 * chosen strings and the layout direction. The follower is a child of runBlocking, so it is
 * cancelled at the end, or the call would never return.
 */
package app.strings

import androidx.compose.ui.unit.LayoutDirection
import app.i18n.LocalizedStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class L10nTest {
    @Test
    fun uiLangChoosesStringsAndDirection() = runBlocking<Unit> {
        val settings = MutableStateFlow(JsonObject(mapOf("ui.lang" to JsonPrimitive("ar-EG"))))
        val job = launch { L10n.follow(settings) }
        // first with a predicate skips any state still holding the previous language; the timeout
        // turns a missed update into a failure.
        val arabic = withTimeout(5_000) { L10n.l10nState.first { it.lang == "ar-EG" } }
        assertSame(LocalizedStrings.strings, arabic.strings)
        assertEquals(LayoutDirection.Rtl, arabic.dir)

        settings.value = JsonObject(mapOf("ui.lang" to JsonPrimitive("he-IL")))
        assertEquals(LayoutDirection.Rtl, withTimeout(5_000) { L10n.l10nState.first { it.lang == "he-IL" } }.dir)

        settings.value = JsonObject(mapOf("ui.lang" to JsonPrimitive("xx")))
        val unknown = withTimeout(5_000) { L10n.l10nState.first { it.lang == "xx" } }
        // An unknown tag falls back to the registry's fallback strings.
        assertSame(LocaleRegistry.fallback, unknown.strings)
        assertEquals(LayoutDirection.Ltr, unknown.dir)
        job.cancel()
    }
}

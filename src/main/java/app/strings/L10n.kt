/*
 * Keeps the app's current language in one state flow, starting from the device locale. The
 * language is replaced whenever the settings carry a language tag. It is provided to compositions
 * together with its layout direction.
 */
package app.strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLayoutDirection
import app.gesture.coroutine.SettingsLoader
import app.locale.FlowMapper
import app.localization.LocalLocalizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * The app's one current language: the "ui.lang" tag of the settings, looked up by FlowMapper in
 * [LocaleRegistry], with the layout direction it gives. Read by the service as `l10nState` and by
 * screens through [Provide] and [LocaleRegistry.current].
 */
object L10n {
    /** Until a "ui.lang" tag is read, the language of the device. */
    val l10nState = MutableStateFlow(lookup(Locale.getDefault().toLanguageTag()))

    /** Follows "ui.lang" in [settings]; a state without the key keeps the current language. */
    suspend fun follow(settings: Flow<JsonObject>) {
        // Each settings value passes through SettingsLoader and FlowMapper kind 4, and the kind 6
        // stage writes the looked-up language into l10nState. collect runs until the flow ends or
        // the caller is cancelled.
        settings.collect(SettingsLoader(FlowMapper(FlowMapper({ l10nState.value = it as UniL10n }, 6), 4), Json, 0))
    }

    // FlowMapper kind 6 emits without suspending, so the result is there when this returns.
    private fun lookup(tag: String): UniL10n {
        var result: UniL10n? = null
        // Started with a completion that calls getOrThrow, so a failing lookup throws here instead
        // of being lost.
        suspend { FlowMapper({ result = it as UniL10n }, 6).emit(tag) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        // If the emit ever suspended, result would still be null here and this would throw.
        return result!!
    }

    /** Gives [content] the current language and its layout direction. */
    @Composable
    fun Provide(content: @Composable () -> Unit) {
        // Collected as state, so a language change recomposes everything under the provider.
        val l10n by l10nState.collectAsState()
        CompositionLocalProvider(
            LocalLocalizer.LOCAL provides l10n,
            LocalLayoutDirection provides l10n.dir,
            content = content
        )
    }
}

package app.i18n

import androidx.compose.runtime.Composable
import app.strings.LocaleRegistry
import app.strings.UniL10n

/** The current language, the same as [LocaleRegistry.current]. */
@Composable
fun appLocalization(): UniL10n = LocaleRegistry.current()

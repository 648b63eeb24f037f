package app.gesture.coroutine

import android.app.Application
import app.strings.L10n
import kotlinx.coroutines.launch
import startup.AppInitializer

/**
 * Returns whatever AppInitializer.initialize yields, so callers receive its result directly.
 */
internal suspend fun startApp(application: Application) =
    AppInitializer.initialize(application).also {
        it.application = application
        // The strings follow the "ui.lang" setting from the start.
        it.scope.launch { L10n.follow(it.state) }
    }

package app.gesture.coroutine

import android.app.Application as MainApplication
import startup.AppInitializer

/**
 * Returns whatever AppInitializer.initialize yields, so callers receive its result directly.
 */
internal suspend fun startApp(application: MainApplication) =
    AppInitializer.initialize(application).also { it.application = application }

package app.gesture.coroutine

import com.galberia.tech.edgifygesturecontrol.MainApplication
import startup.AppInitializer

/**
 * Returns whatever AppInitializer.initialize yields, so callers receive its result directly.
 */
private suspend fun startApp(application: MainApplication) =
    AppInitializer.initialize(application)

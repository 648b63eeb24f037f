/*
 * Starts one round of edge overlay windows: the edgeConfigChange job is emitted on the service's
 * event flow, then overlayWindowLauncher runs in a coroutine launched with that job as parent.
 */
package app.gesture.coroutine

import android.view.WindowManager
import com.galberia.tech.edgifygesturecontrol.MainService
import kotlinx.coroutines.CompletableJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun overlayStartCoroutine(
    scope: CoroutineScope,
    mainService: MainService,
    edgeConfigChange: CompletableJob,
    windowManager: WindowManager,
    screenSize: Int,
    x: Ref.IntRef,
    y: Ref.IntRef,
    densityDpi: Int
) {
    mainService.eventFlow.emit(edgeConfigChange)
    // With edgeConfigChange as parent, cancelling it ends the launcher's collections, and their
    // completion handlers remove the cards.
    scope.launch(edgeConfigChange) {
        overlayWindowLauncher(
            this,
            mainService,
            windowManager,
            screenSize,
            x,
            y,
            densityDpi
        )
    }
}

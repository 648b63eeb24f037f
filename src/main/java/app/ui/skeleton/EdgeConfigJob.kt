/*
 * A coroutine body for one zone tap. invoke hands the fixed position to onZoneClick and finishes
 * when that call does. The completion argument is not kept.
 */
package app.ui.skeleton

import app.gesture.coroutine.AppServices
import app.gesture.coroutine.onZoneClick
import app.gesture.settings.EdgePos
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A zone tap on the edges editor (WizardCoroutineAction's default kind): opens that position's settings. */
class EdgeConfigJob(private val services: AppServices, private val pos: EdgePos, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = services.onZoneClick(pos)
}

/*
 * A suspend function object that shows one snackbar. invoke suspends until showSnackbar returns,
 * which happens once the snackbar is dismissed or its action is taken.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows [message] in [hostState]'s snackbar; the body an ad error launches. */
class ErrorTask(
    private val hostState: SnackbarHostState,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hostState.showSnackbar(message)
    }
}

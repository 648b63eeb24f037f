package app.settings.gesture

import androidx.compose.material3.SnackbarHostState
import app.settings.ErrorTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ErrorLaunchHandler(scope: CoroutineScope, hostState: SnackbarHostState, kind: Int) : (String) -> Unit {

    val kind = kind

    val scope = scope

    val hostState = hostState

    override fun invoke(error: String) {
        // kind 0 ignores the error text and dismisses the current snackbar; other kinds pass it to ErrorTask.
        when (kind) {
            0 ->{
                scope.launch { hostState.currentSnackbarData?.dismiss() }
            }
            else ->{
                scope.launch(block = ErrorTask(hostState, error,null))
            }
        }
    }

}

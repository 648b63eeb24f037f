package app.settings.gesture

import S.p1_2
import app.settings.ErrorTask
import i9.c_2

class ErrorLaunchHandler(scope: c_2, hostState: p1_2, kind: Int) : (String) -> Unit {

    val kind = kind

    val scope = scope

    val hostState = hostState

    override fun invoke(error: String) {
        // kind 0 ignores the error text and launches ThunkTask; other kinds pass it to ErrorTask.
        when (kind) {
            0 ->{
                d9.y_2.t(scope, null,null,ThunkTask(hostState,null),3)
            }
            else ->{
                d9.y_2.t(scope, null,null, ErrorTask(hostState, error,null),3)
            }
        }
    }

}

package app.gesture.coroutine

import D9.a_2
import S.p1_2
import R9.x_2
import g9.H_2
import g9.U_2
import i9.c_2
import m9.p_2

/**
 * Nullable fields start as null; lateinit fields throw if read before assignment.
 */
class AppServices {
    var coroutineScope: x_2? = null
    lateinit var ioScope: c_2
    var preferences: m9.a_2? = null
    lateinit var dataStore: a_2
    var settingsStore: p_2? = null
    lateinit var eventbus: H_2
    var appEvents: U_2? = null
    val navController = Navigator()
    lateinit var snackbar: p1_2
}

/*
 * Declares the session types whose data events record.
 */
package user

import store.SessionData

/**
 * The user session that events are sent for.
 */
interface UserSession

/**
 * A running session and its data.
 */
fun interface SessionState {
    fun data(): SessionData
}

/*
 * Gives access to the running session, or null when none runs.
 */
package store

import user.SessionState

/**
 * What an event records of its session.
 */
interface SessionData

/**
 * Holds the current session, if one is running.
 */
fun interface SessionStore {
    fun current(): SessionState?
}

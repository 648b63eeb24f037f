/*
 * A single-method interface, so a Kotlin lambda can act as a sender.
 */
package sender

import events.EventParams
import user.UserSession

/**
 * Sends one event of a session and returns what sending gives back.
 */
fun interface EventSender {
    fun send(session: UserSession, params: EventParams): Any?
}

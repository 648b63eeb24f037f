/*
 * Builds and sends an event on each invoke. The params first get the current session data from the
 * store, then the clock's current reading. The client sends the result for the session, and its
 * return value is passed back.
 */
package events;

import clock.ClockSource;
import kotlin.jvm.functions.Function0;
import sender.EventSender;
import store.SessionData;
import store.SessionStore;
import user.SessionState;
import user.UserSession;

public final class EventAction implements Function0<Object> {
    public final EventSender client;
    public final ClockSource clock;
    public final UserSession session;
    public final EventParams params;
    public final SessionStore store;

    public EventAction(final EventSender client, final UserSession session, final EventParams params, final SessionStore sessionStore, final ClockSource clockSource) {
        this.client = client;
        this.session = session;
        this.params = params;
        this.store = sessionStore;
        this.clock = clockSource;
    }

    @Override
    public final Object invoke() {
        final EventSender eventSender = this.client;
        final UserSession session = this.session;
        final SessionStore store = this.store;
        final SessionState current = store.current();
        SessionData data;
        // When there is no current session state, null data is copied into the params.
        if (current != null) {
            data = current.data();
        }
        else {
            data = null;
        }
        final EventParams copy = EventParams.copy(this.params, null, false, null, data, 31);

        // The time is read at invoke rather than at construction, so each call stamps its own
        // moment.
        return eventSender.send(session, EventParams.copy(copy, null, this.clock.now(), null, null, 59));
    }
}

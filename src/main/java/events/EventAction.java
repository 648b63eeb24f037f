package events;

import clock.ClockSource;
import sender.EventSender;
import store.SessionData;
import store.SessionStore;
import user.SessionState;
import user.UserSession;

public final class EventAction implements J7.a_2 {
    public final com.google.android.gms.internal.measurement.c_2 client;
    public final ClockSource clock;
    public final UserSession session;
    public final EventParams params;
    public final SessionStore store;

    public EventAction(final com.google.android.gms.internal.measurement.c_2 client, final UserSession session, final EventParams params, final SessionStore sessionStore, final ClockSource clockSource) {
        this.client = client;
        this.session = session;
        this.params = params;
        this.store = sessionStore;
        this.clock = clockSource;
    }

    @Override
    public final Object invoke() {
        final EventSender eventSender = (EventSender) this.client.z;
        final UserSession session = this.session;
        final SessionStore store = this.store;
        // With no current session the data is left null rather than failing.
        final SessionState current = store.current();
        SessionData data;
        if (current != null) {
            data = current.data();
        }
        else {
            data = null;
        }
        // this.params is never reassigned, so every invoke starts from the same params.
        final EventParams copy = EventParams.copy(this.params, null, false, null, data, 31);

        // The time is read on each invoke, so repeated sends carry their own clock reading.
        return eventSender.send(session, EventParams.copy(copy, null, this.clock.now(), null, null, 59));
    }
}

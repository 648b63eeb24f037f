/*
 * Declares access to the notifications manager, initialization from a context and id returning a
 * boolean, and login by user id and token.
 */
package messaging;

import android.content.Context;

import com.onesignal.notifications.INotificationsManager;

public interface LoginClient {
    INotificationsManager getNotifications();

    boolean initWithContext(Context context, String id);

    void login(String userId, String token);
}

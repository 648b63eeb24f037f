package messaging;

import android.content.Context;

import paywall.config.NotificationSettings;

/**
 * Client that reports notification settings, initialises with a context and id, then logs in.
 */
public interface LoginClient {
    NotificationSettings getNotifications();

    boolean initWithContext(Context context, String id);

    void login(String userId, String token);
}

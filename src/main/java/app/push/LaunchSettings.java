/*
 * Two static pass-throughs to the push SDK's singleton. Each forwards the context and returns the
 * SDK's answer unchanged, adding no caching or defaults of its own.
 */
package app.push;

import android.content.Context;

import com.onesignal.notifications.internal.common.OSNotificationOpenAppSettings;

/**
 * The push SDK's settings for an opened notification: whether the app opens, and whether launch
 * URLs are left alone. Read through the SDK's own settings object, which Kotlin code can't reach.
 */
public final class LaunchSettings {
    public static boolean getShouldOpenActivity(Context context) {
        return OSNotificationOpenAppSettings.INSTANCE.getShouldOpenActivity(context);
    }

    public static boolean getSuppressLaunchURL(Context context) {
        return OSNotificationOpenAppSettings.INSTANCE.getSuppressLaunchURL(context);
    }
}

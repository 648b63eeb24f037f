/*
 * A singleton holder that exposes OneSignal's notifications manager.
 */
package permissions

import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationsManager

/**
 * The push SDK's entry point as the notification-permission request reaches it: [instance] holds
 * the one SDK entry, whose [notifications] ask for the permission.
 */
object PermissionsProvider {
    /**
     * lazyOf is already initialised, so instance.value is this object.
     */
    val instance: Lazy<PermissionsProvider> = lazyOf(this)

    val notifications: INotificationsManager get() = OneSignal.Notifications
}

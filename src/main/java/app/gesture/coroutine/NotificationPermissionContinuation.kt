/*
 * Asks for notification permission, passing true, through a suspend extension on AppServices.
 */
package app.gesture.coroutine

import permissions.PermissionsProvider

private suspend fun requestNotificationPermission() {
            PermissionsProvider.instance.value.notifications.requestPermission(true)
        }

suspend fun AppServices.Companion.requestPermission() = requestNotificationPermission()

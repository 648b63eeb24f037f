/*
 * The service fills this holder once at creation, and other code reads it through
 * service.controller. Reading any lateinit field before it is set throws
 * UninitializedPropertyAccessException.
 */
package control

import app.gesture.coroutine.AppServices
import app.strings.L10n
import com.galberia.tech.edgifygesturecontrol.MainService
import kotlinx.coroutines.CoroutineScope
import overlay.OverlayDismissHandler
import overlay.OverlayWindowManager

/** The running service's parts, filled in by MainService.onCreate. */
class ServiceController {
    lateinit var services: AppServices
    lateinit var service: MainService
    lateinit var scope: CoroutineScope
    lateinit var overlayManager: OverlayWindowManager
    lateinit var dismissHandler: OverlayDismissHandler

    /** The app's current language; the notification takes its texts from here. */
    val l10n = L10n
}

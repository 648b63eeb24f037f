package app.gesture.coroutine

import android.content.Intent
import com.galberia.tech.edgifygesturecontrol.MainApplication

/** Starts the overlay service for a settings state that says the app is activated. */
class ServiceStarterImpl(private val application: MainApplication) {
    fun start(activated: Boolean) {
        if (activated) {
            application.startForegroundService(Intent().setClassName(application, "com.galberia.tech.edgifygesturecontrol.MainService"))
        }
    }
}

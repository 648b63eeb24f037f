/*
 * Returns the WorkManager singleton, initializing it with a default Configuration when the first
 * lookup throws IllegalStateException. Lookup and initialization run under a lock on this object,
 * so concurrent callers cannot both initialize.
 */
package app.push

import androidx.work.Configuration
import androidx.work.WorkManager
import android.content.Context
import com.onesignal.debug.internal.logging.Logging

object WorkManagerHelper {

    /**
     * Inicializa WorkManager
     */
    private fun initializeWorkManager(context: Context) {
        try {
            context.applicationContext
            val config = Configuration.Builder().build()
            WorkManager.initialize(context, config)
        } catch (e: IllegalStateException) {
            Logging.error("OSWorkManagerHelper initializing WorkManager failed: ", e)
        }
    }

    /**
     * Obtiene instancia de WorkManager o la inicializa si es necesario
     */
    fun getInstance(context: Context): WorkManager {
        synchronized(this) {
            return try {
                WorkManager.getInstance(context)
            } catch (e: IllegalStateException) {
                Logging.error("OSWorkManagerHelper.getInstance failed, attempting to initialize: ", e)
                initializeWorkManager(context)
                // The lookup is retried only once; if initialization also failed, this second
                // lookup's exception reaches the caller.
                WorkManager.getInstance(context)
            }
        }
    }
}

package app.push

import A2.b_2
import A2.y_2
import B2.r_2
import W4.e_2
import android.content.Context
import com.onesignal.debug.internal.logging.Logging

object WorkManagerHelper {

    /**
     * Inicializa WorkManager
     */
    private fun initializeWorkManager(context: Context) {
        try {
            context.applicationContext
            val config = b_2(e_2(1))
            r_2.c(context, config)
        } catch (e: IllegalStateException) {
            Logging.error("OSWorkManagerHelper initializing WorkManager failed: ", e)
        }
    }

    /**
     * Obtiene instancia de WorkManager o la inicializa si es necesario
     */
    fun getInstance(context: Context): y_2 {
        // Serialized so that concurrent callers can't both initialize after a failed lookup.
        synchronized(this) {
            return try {
                r_2.b(context)
            } catch (e: IllegalStateException) {
                Logging.error("OSWorkManagerHelper.getInstance failed, attempting to initialize: ", e)
                // The lookup throws IllegalStateException before initialization, so initialize
                // once and retry. If the retry also fails, its exception reaches the caller.
                initializeWorkManager(context)
                r_2.b(context)
            }
        }
    }
}

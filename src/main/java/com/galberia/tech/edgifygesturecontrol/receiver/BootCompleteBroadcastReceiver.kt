package com.galberia.tech.edgifygesturecontrol.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galberia.tech.edgifygesturecontrol.MainApplication
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.handleBootAutoStart
import kotlinx.coroutines.launch

/**
 * Subclasses are allowed, but onReceive is final, so they cannot change how the boot action is
 * handled.
 */
open class BootCompleteBroadcastReceiver : BroadcastReceiver() {
    /**
     * This method is called when the BroadcastReceiver is receiving an Intent
     * broadcast.  During this time you can use the other methods on
     * BroadcastReceiver to view/modify the current result values.  This method
     * is always called within the main thread of its process, unless you
     * explicitly asked for it to be scheduled on a different thread using
     * [Context.registerReceiver]. When you use
     * a statically registered receiver (one that is declared in
     * [AndroidManifest.xml]), this means that after
     * your code returns from this function, the system considers the content
     * of the receiver finished and may kill the process to reclaim memory.  If
     * you need to continue any ongoing work in another thread, it is up to you
     * to avoid termination of the process, such as by using a Service
     * or other mechanism in Context to prevent that from happening.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    final override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Every other action is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // launch returns at once, so handleBootAutoStart runs after onReceive has returned.
            // goAsync keeps the broadcast (and the process) alive until it has finished.
            // services was set in Application.onCreate, which runs before any receiver.
            val pending = goAsync()
            MainApplication.services.scope.launch { AppServices.handleBootAutoStart(context); pending?.finish() }
        }
    }
}

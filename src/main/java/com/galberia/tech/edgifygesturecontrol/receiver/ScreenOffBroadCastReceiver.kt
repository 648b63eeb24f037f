package com.galberia.tech.edgifygesturecontrol.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galberia.tech.edgifygesturecontrol.MainApplication
import control.ServiceController
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.handleScreenOffEvent
import kotlinx.coroutines.launch
import logging.TaggedLogger

/**
 *
 * A BroadcastReceiver for handling screen off events. This class receives a broadcast when the screen is turned off
 * and initializes necessary actions related to the screen off event.
 */
open class ScreenOffBroadCastReceiver (
    private val controller: ServiceController? = null,
) : BroadcastReceiver() {

    companion object {
        val logger: TaggedLogger = TaggedLogger(
            TaggedLogger.defaults.buffer,
            ScreenOffBroadCastReceiver::class.simpleName!!
        )
    }

    final override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // ACTION_SCREEN_OFF reaches only receivers registered at runtime, which happens through
        // setupScreenOffReceiver in MainService.
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            MainApplication.services.scope.launch { AppServices.handleScreenOffEvent(context, this@ScreenOffBroadCastReceiver) }
        }
    }
}

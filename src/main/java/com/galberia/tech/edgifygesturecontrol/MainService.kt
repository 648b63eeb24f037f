/*
 * Foreground service that hosts the overlay windows. onCreate fills the shared ServiceController:
 * the app services, this service, a supervised scope on the Default dispatcher that logs failures,
 * and the overlay manager and dismiss handler. It then posts a minimum-importance notification
 * from localized strings and enters the foreground. updateScreenSize measures the display and
 * hands the sizes to the overlay manager, and it runs again on each configuration change.
 * onDestroy cancels the scope, then dismisses the overlays.
 */
package com.galberia.tech.edgifygesturecontrol

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import control.ServiceController
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.setupScreenOffReceiver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import overlay.OverlayDismissHandler
import overlay.OverlayWindowManager

class MainService : Service() {

    /**
     * onCreate fills this in; updateScreenSize and onDestroy use the scope, overlay manager and
     * dismiss handler set there.
     */
    internal val controller = ServiceController()

    /**
     * replay = 1 keeps the latest emitted value and hands it to each new collector.
     */
    internal val eventFlow = MutableSharedFlow<Any>(replay = 1)

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun updateScreenSize() {
        val wm = getSystemService(WindowManager::class.java)!!

        val display = wm.defaultDisplay
        val rotationState = display.rotation
        val densityValue = resources.displayMetrics.densityDpi

        var width = 0
        var height = 0

        // On API 30 and up, insets on each side are subtracted from the window bounds; for
        // example, bounds of 1080×2400 with a top inset of 80 and a bottom inset of 48 give
        // 1080×2272.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.currentWindowMetrics.bounds
            val insets = wm.currentWindowMetrics.windowInsets

            // 获取“有效显示区域”的宽高
            width =
                bounds.width() - insets.systemWindowInsetLeft - insets.systemWindowInsetRight
            height =
                bounds.height() - insets.systemWindowInsetTop - insets.systemWindowInsetBottom
        } else {
            val pt = Point()
            // 真实的屏幕宽高（未减去系统栏）
            @Suppress("DEPRECATION")
            display.getRealSize(pt)
            width = pt.x
            height = pt.y
        }

        // Child job of the service scope for the overlay work
        val job = Job(controller.scope.coroutineContext.job)

        // Each call makes a new child job and launches start again with the current rotation, size
        // and density.
        controller.scope.launch {
            controller.overlayManager.start(job, wm, rotationState, width, height, densityValue)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateScreenSize()
    }

    override fun onCreate() {
        super.onCreate()

        controller.services = MainApplication.services
        controller.service = this
        controller.scope = CoroutineScope(
            Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
                Log.e("MainService", "Coroutine failed: ${throwable.message}")
            }
        )
        controller.overlayManager = OverlayWindowManager(this)
        controller.dismissHandler = OverlayDismissHandler(this)

        val strings = controller.l10n.l10nState.value.strings

        val channelId = "main"
        val channelName = strings.stmt.backgroundTitle

        val channel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_MIN
        ).apply { description = strings.stmt.backgroundSubtitle }

        val nm = getSystemService(NotificationManager::class.java)
        nm.createNotificationChannel(channel)

        val notification =
            NotificationCompat.Builder(this, channel.id).setContentTitle(strings.stmt.backgroundTitle)
                .setContentText(strings.stmt.backgroundSubtitle).setSmallIcon(R.drawable.ic_launcher_monochrome_ad).build()

        // Posts the notification under id 1 and moves the service into the foreground state.
        startForeground(1, notification)

        controller.scope.launch {
            AppServices.setupScreenOffReceiver(this@MainService)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first stops every coroutine in the controller scope, including overlay work,
        // before the windows are removed.
        controller.scope.cancel()
        // Takes every window off the screen.
        controller.dismissHandler.dismissAll()
    }
}

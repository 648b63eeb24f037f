/*
 * Runs MainService under Robolectric on the shared settings store and checks its foreground
 * notification and edge windows as store writes, touches, configuration changes and broadcasts
 * arrive. set encodes edge records as JSON and everything else as a boolean, and startService
 * always sets the activated flag before the service is created. The service reacts off the test
 * thread, so waitUntil alternates draining the main looper with short sleeps until a condition
 * holds. Edge windows are the CardView instances Robolectric's window manager has recorded, placed
 * by their WindowManager.LayoutParams.
 */
package com.galberia.tech.edgifygesturecontrol

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.cardview.widget.CardView
import androidx.test.core.app.ApplicationProvider
import app.datastore.SettingsStore
import app.gesture.coroutine.unlockFeature
import app.gesture.settings.BrightnessAction
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgePos
import app.gesture.settings.EdgeSide
import app.gesture.settings.EdgeSideData
import app.gesture.settings.ExpandStatusBar
import app.gesture.settings.MusicAction
import app.premium.PremiumFeature
import app.strings.L10n
import com.galberia.tech.edgifygesturecontrol.receiver.BootCompleteBroadcastReceiver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import logging.TaggedLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** Counts the notification shade's expansions (the framework's StatusBarManager does nothing here). */
@Implements(className = "android.app.StatusBarManager", isInAndroidSdk = false)
class CountingStatusBar {
    /**
     * Replaces the framework method, so each expansion request adds one to the count.
     */
    @Implementation
    fun expandNotificationsPanel() { expansions++ }

    /**
     * Static and never reset between tests; only the long-click test reads it.
     */
    companion object { var expansions = 0 }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CountingStatusBar::class])
class MainServiceTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val store get() = MainApplication.services.dataStore

    private fun set(key: String, value: Any) = SettingsStore.update(store) {
        // Other value types fail the Boolean cast and throw.
        it[key] = when (value) {
            is EdgeSideData -> Json.encodeToJsonElement(EdgeSideData.serializer(), value)
            is EdgeCell -> Json.encodeToJsonElement(EdgeCell.serializer(), value)
            else -> JsonPrimitive(value as Boolean)
        }
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Up to 300 rounds of idle plus a 10 ms sleep, about three seconds, after which the assert
        // reports a timeout.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    private fun startService(vararg settings: Pair<String, Any>): MainService {
        set("f.activated", true)
        settings.forEach { (key, value) -> set(key, value) }
        return Robolectric.buildService(MainService::class.java).create().get()
    }

    private fun windows(service: MainService) =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views
            .filterIsInstance<CardView>()

    private fun params(view: View) = view.layoutParams as WindowManager.LayoutParams

    private fun slide(view: View, dy: Int) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 200f, 0))
        // Ten moves of dy/10 each, 50 ms apart, from y 200 upward; e.g. dy 50 steps through 195,
        // 190 … 150, then lifts at 150 after 600 ms.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 5f, 200f - dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 5f, 200f - dy, 0))
    }

    @Test
    fun notificationAndOneWindowPerEnabledPosition() {
        // toInt keeps the bits of this opaque red, giving a negative Int.
        val red = 0xFFFF0000.toInt()
        val service = startService(
            "side.Right" to EdgeSideData(EdgeSide.Right, 3),
            "pos.RightTop" to EdgeCell(EdgePos.RightTop, true, color = red, height = 40),
            "pos.RightCenter" to EdgeCell(EdgePos.RightCenter, true, color = red, height = 40),
            "pos.RightBottom" to EdgeCell(EdgePos.RightBottom, false),
        )
        val notification = shadowOf(service).lastForegroundNotification
        val strings = L10n.l10nState.value.strings.stmt
        assertEquals(strings.backgroundTitle, shadowOf(notification).contentTitle)
        assertEquals(strings.backgroundSubtitle, shadowOf(notification).contentText)

        // Only the enabled top and center cells get windows; the disabled bottom cell gets none.
        waitUntil { windows(service).size == 2 }
        windows(service).forEach {
            assertEquals(Gravity.RIGHT or Gravity.TOP, params(it).gravity)
            assertEquals(40, params(it).width)
            assertEquals(red, it.cardBackgroundColor.defaultColor)
        }
        // Stacked from the top: one window at y 0 and the other one window height below it.
        assertEquals(listOf(0, params(windows(service)[0]).height), windows(service).map { params(it).y }.sorted())

        set("side.Right", EdgeSideData(EdgeSide.Right, 1))
        waitUntil { windows(service).size == 1 }
        set("pos.RightCenter", EdgeCell(EdgePos.RightCenter, false))
        waitUntil { windows(service).isEmpty() }

        set("f.activated", false)
        waitUntil { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun configurationChangeLaysTheWindowsOutAgain() {
        val service = startService("pos.RightCenter" to EdgeCell(EdgePos.RightCenter, true), "side.Right" to EdgeSideData(EdgeSide.Right, 1))
        waitUntil { windows(service).size == 1 }
        val portraitLength = params(windows(service)[0]).height
        // Landscape is shorter, so the relaid window must be shorter than in portrait.
        RuntimeEnvironment.setQualifiers("+land")
        service.onConfigurationChanged(app.resources.configuration)
        // Waits on the height, since the window count stays at one throughout.
        waitUntil { windows(service).size == 1 && params(windows(service)[0]).height != portraitLength }
        assertTrue(params(windows(service)[0]).height < portraitLength)
        // Destroying the service must take its windows down.
        service.onDestroy()
        waitUntil { windows(service).isEmpty() }
    }

    @Test
    fun slidesChangeBrightnessAndMusicVolumeBySensitivity() {
        val resolver = app.contentResolver
        val audio = app.getSystemService(AudioManager::class.java)
        // Each call starts a fresh service with brightness 100 and one right center cell, slides
        // up 50 px and returns the brightness change.
        fun brightnessChange(speed: Int): Int {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 100)
            val service = startService(
                "side.Right" to EdgeSideData(EdgeSide.Right, 1),
                "pos.RightCenter" to EdgeCell(EdgePos.RightCenter, true, BrightnessAction).copy(speed = speed),
            )
            waitUntil { windows(service).size == 1 }
            slide(windows(service)[0], 50)
            service.onDestroy()
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS) - 100
        }
        val slow = brightnessChange(20)
        val fast = brightnessChange(80)
        // Both slides must raise brightness, and speed 80 must raise it more than speed 20.
        assertTrue("$slow < $fast", slow in 1 until fast)

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
        // The right center cell is disabled again because the brightness runs stored it as
        // enabled, and exactly one window is expected.
        val service = startService(
            "side.Left" to EdgeSideData(EdgeSide.Left, 1),
            "pos.LeftCenter" to EdgeCell(EdgePos.LeftCenter, true, MusicAction),
            "pos.RightCenter" to EdgeCell(EdgePos.RightCenter, false),
        )
        waitUntil { windows(service).size == 1 }
        slide(windows(service)[0], 100)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 2)
    }

    @Test
    fun longClickExpandsTheStatusBar() {
        // Long-click actions are a premium feature, so it is unlocked before the service starts.
        MainApplication.services.unlockFeature(PremiumFeature.LONG_CLICK_ACTION)
        val service = startService(
            "side.Right" to EdgeSideData(EdgeSide.Right, 1),
            "pos.RightCenter" to EdgeCell(EdgePos.RightCenter, true).copy(longClickAction = ExpandStatusBar),
        )
        waitUntil { windows(service).size == 1 }
        val t = SystemClock.uptimeMillis()
        windows(service)[0].dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 200f, 0))
        // No up event follows; advancing the looper by a second lets the long press fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, CountingStatusBar.expansions)
    }

    @Test
    fun screenOffResetsBrightnessOnlyWhenSet() {
        val resolver = app.contentResolver
        val mode = Settings.System.SCREEN_BRIGHTNESS_MODE
        MainApplication.services.unlockFeature(PremiumFeature.BRIGHTNESS_RESET)
        startService()
        val lines = TaggedLogger.defaults.buffer.lines
        // Each round sets manual mode, then sends screen-off until a new log line shows the
        // decision. Only lines after those already logged count, so an earlier round's line cannot
        // end the wait.
        for (reset in listOf(false, true)) {
            set("f.brightness_reset", reset)
            Settings.System.putInt(resolver, mode, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            val logged = lines.value.size
            val expectedLine = if (reset) "automatic" else "is off"
            // Resending on every poll means a broadcast that arrives before the new flag is read
            // is followed by another.
            waitUntil { app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF)); lines.value.drop(logged).any { expectedLine in it } }
            val expected = if (reset) Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC else Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            assertEquals(expected, Settings.System.getInt(resolver, mode))
        }
    }

    @Test
    fun bootStartsTheServiceOnlyWithAutoBoot() {
        for (autoBoot in listOf(false, true)) {
            set("f.activated", true)
            set("f.auto_boot", autoBoot)
            // Lets the flag writes settle before clearing started services, since setting
            // activated alone can start the service and would be mistaken for a boot start.
            Thread.sleep(200)
            shadowOf(app).clearStartedServices()
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootCompleteBroadcastReceiver::class.java))
            if (autoBoot) {
                waitUntil { shadowOf(app).peekNextStartedService() != null }
                assertEquals(MainService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
            } else {
                // Idling for a while gives the receiver its chance before asserting that nothing
                // started.
                repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
                assertNull(shadowOf(app).peekNextStartedService())
            }
        }
    }
}

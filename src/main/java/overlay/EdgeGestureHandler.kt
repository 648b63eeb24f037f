/*
 * Turns touches on one edge window into system changes. onTouch hands every event to a
 * GestureDetector, which calls back here. onDown reads the slide action's current value, onScroll
 * moves that value with the finger and writes it back, and long press, double tap and fling run
 * click actions. The owner sets cell and edgeLength, and the extra feedback and some actions
 * depend on available.
 */
package overlay

import android.content.Context
import android.media.AudioManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import app.gesture.coroutine.AppServices
import app.gesture.settings.AlarmAction
import app.gesture.settings.BrightnessAction
import app.gesture.settings.BrightnessDimmerAction
import app.gesture.settings.ClickAction
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgeSide
import app.gesture.settings.ExpandStatusBar
import app.gesture.settings.MusicAction
import app.gesture.settings.NoneAction
import app.gesture.settings.RingAction
import app.gesture.settings.SystemAction
import app.overlay.AlarmStream
import app.overlay.MusicStream
import app.overlay.RingStream
import app.overlay.StreamType
import app.overlay.SystemStream
import app.premium.PremiumFeature
import app.premium.unlockStateOf
import billing.PremiumStatus
import com.galberia.tech.edgifygesturecontrol.MainService
import kotlin.math.abs
import paywall.ui.EntitlementChecker

/**
 * The touch handling of one edge window: sliding along it changes the value of the position's
 * slide action, a long click, a double click or a swipe runs the action set for it.
 */
class EdgeGestureHandler(private val service: MainService, private val side: EdgeSide) :
    GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    /** The position's settings the window shows now. */
    var cell: EdgeCell? = null

    /** The length of the window along its edge, in pixels. */
    var edgeLength = 1f

    /**
     * SimpleOnGestureListener also listens for double taps, so the detector reports onDoubleTap
     * here.
     */
    private val detector = GestureDetector(service, this)
    /**
     * Kept as a Float so that slides smaller than one step still add up across onScroll calls.
     */
    private var value = 0f
    private var travelled = 0f
    private var stopped = false
    private var toast: Toast? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Returning true for every event, including the down, keeps the rest of the gesture coming
        // to this view.
        return true
    }

    private val vertical get() = side == EdgeSide.Left || side == EdgeSide.Right

    /** A setting [feature] gates acts while the user is premium or an ad unlocked it. */
    fun available(feature: PremiumFeature): Boolean {
        val services: AppServices = service.controller.services
        // Either path is enough; while there is no customer info yet, only the ad unlock counts.
        return unlockStateOf(services.state.value, feature).isUnlocked ||
            PremiumStatus.customerInfo.value?.let { EntitlementChecker.isEntitled(it) } == true
    }

    private val feedback get() = available(PremiumFeature.FEEDBACK_BEHAVIOR)

    override fun onDown(e: MotionEvent): Boolean {
        val cell = cell ?: return true
        value = current(cell) ?: 0f
        travelled = 0f
        stopped = false
        // The amplitude is the strength percent scaled to 1..255: 50 gives 127, and anything over
        // 100 is clamped to 255.
        if (cell.vibrationStrength > 0 && feedback) {
            service.getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createOneShot(20, (cell.vibrationStrength * 255 / 100).coerceIn(1, 255)))
        }
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val cell = cell ?: return false
        val (min, max) = range(cell) ?: return false
        // Up along a side edge and right along the top or bottom edge raise the value.
        val along = if (vertical) distanceY else -distanceX
        travelled += abs(along)
        // The factor is 1 plus the number of edge lengths slid so far, so after one full length
        // the value moves twice as fast.
        val acceleration = if (cell.acceleration && feedback) 1f + travelled / edgeLength else 1f
        // After a stop at zero, the rest of this gesture changes nothing; the next onDown clears
        // stopped.
        if (stopped) return true
        // At the default sensitivity (50) a slide over the whole window covers the whole range.
        var next = value + along / edgeLength * (max - min) * cell.speed / 50f * acceleration
        next = next.coerceIn(min.toFloat(), max.toFloat())
        // With seekSteps, a slide from above zero halts at 0 for the rest of the gesture: a dimmer
        // at 10 slid to -5 ends at 0.
        if (cell.seekSteps && feedback && value > 0f && next <= 0f) {
            next = 0f
            stopped = true
        }
        // Only a change in the whole part is applied. toInt truncates toward zero, so -0.9 and 0.9
        // both give 0.
        val before = value.toInt()
        value = next
        if (value.toInt() != before) apply(cell, value.toInt(), max)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        val cell = cell ?: return
        if (available(PremiumFeature.LONG_CLICK_ACTION)) run(cell.longClickAction)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val cell = cell ?: return false
        if (available(PremiumFeature.DOUBLE_CLICK_ACTION)) run(cell.doubleClickAction)
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val cell = cell ?: return false
        val horizontal = abs(velocityX) > abs(velocityY)
        // A fling along the window ends a slide; it is a swipe only where there is no slide action.
        if (horizontal == !vertical && cell.slideAction != NoneAction) return false
        run(
            when {
                // A positive velocityY points down the screen, so it selects swipeDownAction.
                horizontal && velocityX > 0 -> cell.swipeRightAction
                horizontal -> cell.swipeLeftAction
                velocityY > 0 -> cell.swipeDownAction
                else -> cell.swipeUpAction
            }
        )
        return true
    }

    /**
     * range, current and apply call this only in their else branch, after the brightness, dimmer
     * and None actions are handled.
     */
    private fun stream(cell: EdgeCell): StreamType? = when (cell.slideAction) {
        AlarmAction -> AlarmStream.ALARM
        MusicAction -> MusicStream.MUSIC
        RingAction -> RingStream.RING
        SystemAction -> SystemStream.SYSTEM
        else -> null
    }

    private val audio get() = service.getSystemService(AudioManager::class.java)

    /** The lowest and highest value of the slide action; the dimmer goes as far below zero as above. */
    private fun range(cell: EdgeCell): Pair<Int, Int>? = when (cell.slideAction) {
        BrightnessAction -> 0 to 255
        BrightnessDimmerAction -> -255 to 255
        NoneAction -> null
        else -> stream(cell)!!.value.let { audio.getStreamMinVolume(it) to audio.getStreamMaxVolume(it) }
    }

    private fun current(cell: EdgeCell): Float? = when (cell.slideAction) {
        BrightnessAction -> brightness().toFloat()
        // A shown dimmer counts as a negative value: dim 0.5 starts the slide at -127.5. With no
        // dimmer shown, the slide starts at the current brightness.
        BrightnessDimmerAction -> service.controller.overlayManager.dimLevel.let { dim ->
            if (dim > 0f) -dim * 255f else brightness().toFloat()
        }
        NoneAction -> null
        else -> audio.getStreamVolume(stream(cell)!!.value).toFloat()
    }

    private fun brightness() = Settings.System.getInt(service.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)

    private fun apply(cell: EdgeCell, value: Int, max: Int) {
        when (cell.slideAction) {
            BrightnessAction, BrightnessDimmerAction -> {
                val resolver = service.contentResolver
                // Manual mode is set before the level is written, so the written level is the one
                // used. Writing system settings needs the WRITE_SETTINGS permission.
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
                // Negative dimmer values keep the brightness at 0 and darken the screen through
                // the overlay instead.
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, value.coerceAtLeast(0))
                // -value/255 turns -255 into level 1. A value of 0 or above gives a level of 0 or
                // less, which removes the dimmer.
                if (cell.slideAction == BrightnessDimmerAction) service.controller.overlayManager.dim(-value / 255f)
            }
            NoneAction -> return
            else -> {
                // FLAG_SHOW_UI makes the system show its volume panel.
                val flags = if (cell.systemPanelEnabled && feedback) AudioManager.FLAG_SHOW_UI else 0
                audio.setStreamVolume(stream(cell)!!.value, value, flags)
            }
        }
        if (cell.toastEnabled && feedback) {
            toast?.cancel()
            // Shows an integer percent of the top value: volume 7 of 15 shows 46%, and a dimmer at
            // -128 shows -50%. The previous toast is cancelled so that toasts don't queue.
            toast = Toast.makeText(service, "${value * 100 / max}%", Toast.LENGTH_SHORT).also { it.show() }
        }
    }

    private fun run(action: ClickAction) {
        if (action == ExpandStatusBar) expandStatusBar(service)
    }

    companion object {
        /** Pulls the notification shade down (needs EXPAND_STATUS_BAR). */
        fun expandStatusBar(context: Context) {
            val statusBar = context.getSystemService("statusbar")
            Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel").invoke(statusBar)
        }
    }
}

package app.overlay

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity

class i_2(val z: ComponentActivity) : h_2, ViewTreeObserver.OnDrawListener,
    Runnable {
    companion object {
        /**
         * In milliseconds, counted from construction.
         */
        private const val MAX_DRAW_DELAY = 10000L
    }

    var x: Runnable? = null
    var y: Boolean = false
    /**
     * uptimeMillis does not count deep sleep, so the deadline falls 10 s of awake time after
     * construction, not after a().
     */
    val w: Long = SystemClock.uptimeMillis() +
            MAX_DRAW_DELAY

    fun a(view: View) {
        // y keeps the listener from being added twice.
        if (!this.y) {
            this.y = true
            view.getViewTreeObserver().addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        x = runnable
        val decorView = z.getWindow().getDecorView()
        if (y) {
            // invalidate needs the main thread; postInvalidate can be called from any thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            // Not listening for draws (any more); run the pending work on the next animation frame
            decorView.postOnAnimation(Runnable { x?.run(); x = null })
        }
    }

    override fun onDraw() {
        val runnable = x
        if (runnable != null) {
            runnable.run()
            x = null
            val reported: Boolean = z.fullyDrawnReporter.isFullyDrawnReported
            // Removing an OnDrawListener during draw dispatch throws, so removal is posted to
            // run().
            if (reported) {
                y = false
                z.getWindow().getDecorView().post(this)
            }
        } else if (SystemClock.uptimeMillis() > this.w) {
            // After 10 seconds without a pending runnable, stop listening for draws
            y = false
            z.getWindow().getDecorView().post(this)
        }
    }

    override fun run() {
        z.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this)
    }
}

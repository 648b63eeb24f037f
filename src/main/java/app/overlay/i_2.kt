package app.overlay

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity

class ReportFullyDrawnExecutorImpl(val componentActivity: ComponentActivity) : ReportFullyDrawnExecutor, ViewTreeObserver.OnDrawListener,
    Runnable {
    companion object {
        /**
         * In milliseconds, counted from construction.
         */
        private const val MAX_DRAW_DELAY = 10000L
    }

    var currentRunnable: Runnable? = null
    var onDrawScheduled: Boolean = false
    /**
     * uptimeMillis does not count deep sleep, so the deadline falls 10 s of awake time after
     * construction, not after viewCreated().
     */
    val endWatchTimeMillis: Long = SystemClock.uptimeMillis() +
            MAX_DRAW_DELAY

    fun viewCreated(view: View) {
        // onDrawScheduled keeps the listener from being added twice.
        if (!this.onDrawScheduled) {
            this.onDrawScheduled = true
            view.getViewTreeObserver().addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        currentRunnable = runnable
        val decorView = componentActivity.getWindow().getDecorView()
        if (onDrawScheduled) {
            // invalidate needs the main thread; postInvalidate can be called from any thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            // Not listening for draws (any more); run the pending work on the next animation frame
            decorView.postOnAnimation(Runnable { currentRunnable?.run(); currentRunnable = null })
        }
    }

    override fun onDraw() {
        val runnable = currentRunnable
        if (runnable != null) {
            runnable.run()
            currentRunnable = null
            val reported: Boolean = componentActivity.fullyDrawnReporter.isFullyDrawnReported
            // Removing an OnDrawListener during draw dispatch throws, so removal is posted to
            // run().
            if (reported) {
                onDrawScheduled = false
                componentActivity.getWindow().getDecorView().post(this)
            }
        } else if (SystemClock.uptimeMillis() > this.endWatchTimeMillis) {
            // After 10 seconds without a pending runnable, stop listening for draws
            onDrawScheduled = false
            componentActivity.getWindow().getDecorView().post(this)
        }
    }

    override fun run() {
        componentActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this)
    }
}

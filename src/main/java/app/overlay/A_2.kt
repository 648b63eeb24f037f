package app.overlay

import android.os.Build
import android.window.BackEvent
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * a runs when no added callback is enabled and none holds the current event.
 */
class A_2(val a: Runnable) {
    /**
     * The callback that handles the current back event, if any.
     */
    var c: t_2? = null

    /**
     * The added callbacks, in the order they were added.
     */
    val b: ArrayDeque<t_2> = ArrayDeque()

    /**
     * The platform callback used when [Build.VERSION.SDK_INT] is at least 33.
     */
    var d: OnBackInvokedCallback? = null

    /**
     * The platform dispatcher used when [Build.VERSION.SDK_INT] is at least 33.
     */
    var e: OnBackInvokedDispatcher? = null

    /** Whether [d] is registered with [e]. */
    var f: Boolean = false

    /** Whether any added callback is enabled. */
    var g: Boolean = false

    init {
        val sdk = Build.VERSION.SDK_INT
        // Below API 33, d stays null, so d(Boolean) never registers anything. API 34 and up take
        // four handlers; API 33 takes one.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above, create the platform callback
            d =
                if (sdk >= 34) {
                    x_2(u_2(this, 0), u_2(this, 1), v_2(this, 0), v_2(this, 1))
                } else {
                    w_2(0, v_2(this, 2))
                }
        }
    }

    /**
     * Adds the callback, tied to the owner's lifecycle. Nothing is added when the
     * lifecycle is already destroyed.
     *
     * @param owner The LifecycleOwner which controls when the callback should be invoked.
     * @param onBackPressedCallback The callback to add.
     */
    fun a(owner: LifecycleOwner, onBackPressedCallback: t_2) {
        val lifecycle = owner.lifecycle
        // A destroyed lifecycle never moves on, so the callback would never be removed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        onBackPressedCallback.b.add(y_2(this, lifecycle, onBackPressedCallback))
        // Recomputes first, then gives the callback the updater, so its later enable changes can
        // register or unregister the platform callback.
        updateEnabledCallbacks()
        onBackPressedCallback.c = ::updateEnabledCallbacks
    }

    /**
     * Resets the callback that handles the current back event.
     */
    fun b() {
        if (c == null) {
            b.lastOrNull { it.a }
        }
        c = null
    }

    /**
     * Hands the back event to the current or last enabled callback, or to [a]
     * when there is none.
     */
    fun c() {
        // A held callback wins; otherwise the most recently added enabled one does.
        val callback = c ?: b.lastOrNull { it.a }

        // Cleared before the callback runs, so each event is delivered at most once.
        c = null
        if (callback != null) {
            callback.a()
            return
        }
        a.run()
    }

    fun d(shouldRegister: Boolean) {
        val dispatcher = e
        val callback = d

        // Does nothing until both e and d are set. f prevents registering twice or unregistering
        // twice.
        if (dispatcher != null && callback != null) {
            if (shouldRegister && !f) {
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
                f = true
            } else if (!shouldRegister && f) {
                dispatcher.unregisterOnBackInvokedCallback(callback)
                f = false
            }
        }
    }

    fun updateEnabledCallbacks() {
        val previouslyEnabled = g
        val anyEnabled = b.any { it.a }
        g = anyEnabled

        // Registration changes only when the any-enabled state flips, not on every toggle.
        if (anyEnabled != previouslyEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                d(anyEnabled)
            }
        }
    }
}

/**
 * Copies the four values from the BackEvent when built. BackEvent exists only from API 34.
 */
class a_2(backEvent: BackEvent) {
    /**
     * @see BackEvent.getTouchX
     */
    val a: Float = backEvent.touchX

    /**
     * @see BackEvent.getTouchY
     */
    val b: Float = backEvent.touchY

    /**
     * @see BackEvent.getProgress
     */
    val c: Float = backEvent.progress

    /**
     * @see BackEvent.getSwipeEdge
     */
    val d: Int = backEvent.swipeEdge

    override fun toString(): String {
        return "BackEventCompat{touchX=$a, touchY=$b, progress=$c, " +
                "swipeEdge=$d}"
    }
}

package app.overlay

import android.os.Build
import android.window.BackEvent
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * fallbackOnBackPressed runs when no added callback is enabled and none holds the current event.
 */
class OnBackPressedDispatcher(val fallbackOnBackPressed: Runnable) {
    /**
     * The callback that handles the current back event, if any.
     */
    var inProgressCallback: OnBackPressedCallback? = null

    /**
     * The added callbacks, in the order they were added.
     */
    val onBackPressedCallbacks: ArrayDeque<OnBackPressedCallback> = ArrayDeque()

    /**
     * The platform callback used when [Build.VERSION.SDK_INT] is at least 33.
     */
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    /**
     * The platform dispatcher used when [Build.VERSION.SDK_INT] is at least 33.
     */
    var invokedDispatcher: OnBackInvokedDispatcher? = null

    /** Whether [onBackInvokedCallback] is registered with [invokedDispatcher]. */
    var backInvokedCallbackRegistered: Boolean = false

    /** Whether any added callback is enabled. */
    var hasEnabledCallbacks: Boolean = false

    init {
        val sdk = Build.VERSION.SDK_INT
        // Below API 33, onBackInvokedCallback stays null, so nothing is ever registered. API 34 and up take
        // four handlers; API 33 takes one.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above, create the platform callback
            onBackInvokedCallback =
                if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34BackCallback(BackProgressLambda(this, 0), BackProgressLambda(this, 1), BackResultLambda(this, 0), BackResultLambda(this, 1))
                } else {
                    Api33BackCallback(0, BackResultLambda(this, 2))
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
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        // A destroyed lifecycle never moves on, so the callback would never be removed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        onBackPressedCallback.cancellables.add(LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback))
        // Recomputes first, then gives the callback the updater, so its later enable changes can
        // register or unregister the platform callback.
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    /**
     * Resets the callback that handles the current back event.
     */
    fun onBackCancelled() {
        if (inProgressCallback == null) {
            onBackPressedCallbacks.lastOrNull { it.isEnabled }
        }
        inProgressCallback = null
    }

    /**
     * Hands the back event to the current or last enabled callback, or to [fallbackOnBackPressed]
     * when there is none.
     */
    fun onBackPressed() {
        // A held callback wins; otherwise the most recently added enabled one does.
        val callback = inProgressCallback ?: onBackPressedCallbacks.lastOrNull { it.isEnabled }

        // Cleared before the callback runs, so each event is delivered at most once.
        inProgressCallback = null
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        fallbackOnBackPressed.run()
    }

    fun updateBackInvokedCallbackState(shouldRegister: Boolean) {
        val dispatcher = invokedDispatcher
        val callback = onBackInvokedCallback

        // Does nothing until both are set. The registered flag prevents registering twice or unregistering
        // twice.
        if (dispatcher != null && callback != null) {
            if (shouldRegister && !backInvokedCallbackRegistered) {
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
                backInvokedCallbackRegistered = true
            } else if (!shouldRegister && backInvokedCallbackRegistered) {
                dispatcher.unregisterOnBackInvokedCallback(callback)
                backInvokedCallbackRegistered = false
            }
        }
    }

    fun updateEnabledCallbacks() {
        val previouslyEnabled = hasEnabledCallbacks
        val anyEnabled = onBackPressedCallbacks.any { it.isEnabled }
        hasEnabledCallbacks = anyEnabled

        // Registration changes only when the any-enabled state flips, not on every toggle.
        if (anyEnabled != previouslyEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                updateBackInvokedCallbackState(anyEnabled)
            }
        }
    }
}

/**
 * Copies the four values from the BackEvent when built. BackEvent exists only from API 34.
 */
class BackEventCompat(backEvent: BackEvent) {
    /**
     * @see BackEvent.getTouchX
     */
    val touchX: Float = backEvent.touchX

    /**
     * @see BackEvent.getTouchY
     */
    val touchY: Float = backEvent.touchY

    /**
     * @see BackEvent.getProgress
     */
    val progress: Float = backEvent.progress

    /**
     * @see BackEvent.getSwipeEdge
     */
    val swipeEdge: Int = backEvent.swipeEdge

    override fun toString(): String {
        return "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, " +
                "swipeEdge=$swipeEdge}"
    }
}

/*
 * Routes Back to app callbacks: platform callbacks forward gesture start, progress, invoke and
 * cancel through the small lambdas to OnBackPressedDispatcher. Each callback is registered through
 * a LifecycleOnBackPressedCancellable, which adds it on start, removes it on stop and detaches it
 * on destroy. At gesture start, the last enabled callback in the dispatcher's list becomes the
 * target. Removing a callback also clears it as that target and makes the dispatcher recompute.
 */
package app.overlay

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A back callback of [OnBackPressedDispatcher]: it takes Back while [isEnabled] is true, in
 * [handleOnBackPressed]. [cancellables] holds what removes it again; [enabledChangedCallback] is told
 * whenever [isEnabled] changes.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {
    /**
     * Notifies after storing the value, even when it is unchanged; with no callback set, only the
     * field changes.
     */
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    /**
     * cancel removes entries here, and copy-on-write lets that happen while the list is being
     * iterated.
     */
    val cancellables: MutableList<LifecycleOnBackPressedCancellable> = CopyOnWriteArrayList()

    var enabledChangedCallback: (() -> Unit)? = null

    abstract fun handleOnBackPressed()
}

/**
 * Keeps [onBackPressedCallback] among [dispatcher]'s callbacks while [lifecycle] is started, and lets
 * it go for good once [lifecycle] is destroyed.
 */
class LifecycleOnBackPressedCancellable(val dispatcher: OnBackPressedDispatcher, val lifecycle: Lifecycle, val onBackPressedCallback: OnBackPressedCallback) : LifecycleEventObserver {
    /**
     * Lifecycle replays events up to the current state to a new observer, so building this on a
     * started lifecycle registers the callback at once.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                dispatcher.onBackPressedCallbacks.add(onBackPressedCallback)
                dispatcher.updateEnabledCallbacks()
            }
            // Stop only removes the callback; the observer stays, so the next start adds it back
            // at the end.
            Lifecycle.Event.ON_STOP -> remove()
            Lifecycle.Event.ON_DESTROY -> cancel()
            else -> {}
        }
    }

    /**
     * Unobserving first keeps a later start from re-adding the callback; a second cancel finds
     * nothing to remove, so the dispatcher isn't updated again.
     */
    fun cancel() {
        lifecycle.removeObserver(this)
        onBackPressedCallback.cancellables.remove(this)
        remove()
    }

    private fun remove() {
        if (dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)) {
            if (dispatcher.inProgressCallback === onBackPressedCallback) dispatcher.inProgressCallback = null
            dispatcher.updateEnabledCallbacks()
        }
    }
}

/**
 * A back gesture's start (kind 0) or progress (kind 1) for [dispatcher]; the start picks the
 * callback that will get the event.
 */
class BackProgressLambda(val dispatcher: OnBackPressedDispatcher, val kind: Int) : (BackEventCompat) -> Unit {
    /**
     * Picks the newest enabled callback: with A enabled and B disabled, it picks A; with none
     * enabled, it picks null. Other kinds leave the target unchanged.
     */
    override fun invoke(event: BackEventCompat) {
        if (kind == 0) dispatcher.inProgressCallback = dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
    }
}

/**
 * Back for [dispatcher]: kind 1 cancels the current event, any other value delivers it.
 */
class BackResultLambda(val dispatcher: OnBackPressedDispatcher, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind except 1, including 0, delivers Back.
        if (kind == 1) dispatcher.onBackCancelled() else dispatcher.onBackPressed()
    }
}

/**
 * The platform callback below API 34: [onInvoked] runs when Back is invoked.
 */
class Api33BackCallback(val kind: Int, val onInvoked: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() = onInvoked()
}

/**
 * The platform callback from API 34: started, progressed, invoked and cancelled go to [onStarted],
 * [onProgressed], [onInvoked] and [onCancelled].
 */
class Api34BackCallback(
    val onStarted: (BackEventCompat) -> Unit,
    val onProgressed: (BackEventCompat) -> Unit,
    val onInvoked: () -> Unit,
    val onCancelled: () -> Unit
) : OnBackAnimationCallback {
    /**
     * Wraps each platform event in BackEventCompat before forwarding it.
     */
    override fun onBackStarted(backEvent: BackEvent) = onStarted(BackEventCompat(backEvent))

    override fun onBackProgressed(backEvent: BackEvent) = onProgressed(BackEventCompat(backEvent))

    override fun onBackInvoked() = onInvoked()

    override fun onBackCancelled() = onCancelled()
}

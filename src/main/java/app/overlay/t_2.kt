package app.overlay

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A back callback of [A_2]: it takes Back while [a] is true, in [a]. [b] holds what removes it
 * again; [c] is told whenever [a] changes.
 */
abstract class t_2(enabled: Boolean) {
    var a: Boolean = enabled
        set(value) {
            field = value
            c?.invoke()
        }

    val b: MutableList<y_2> = CopyOnWriteArrayList()

    var c: (() -> Unit)? = null

    abstract fun a()
}

/**
 * Keeps [c] among [a]'s callbacks while [b] is started, and lets it go for good once [b] is
 * destroyed.
 */
class y_2(val a: A_2, val b: Lifecycle, val c: t_2) : LifecycleEventObserver {
    init {
        b.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                a.b.add(c)
                a.updateEnabledCallbacks()
            }
            Lifecycle.Event.ON_STOP -> remove()
            Lifecycle.Event.ON_DESTROY -> cancel()
            else -> {}
        }
    }

    fun cancel() {
        b.removeObserver(this)
        c.b.remove(this)
        remove()
    }

    private fun remove() {
        if (a.b.remove(c)) {
            if (a.c === c) a.c = null
            a.updateEnabledCallbacks()
        }
    }
}

/**
 * A back gesture's start (w 0) or progress (w 1) for [x]; the start picks the callback that
 * will get the event.
 */
class u_2(val x: A_2, val w: Int) : (a_2) -> Unit {
    override fun invoke(event: a_2) {
        if (w == 0) x.c = x.b.lastOrNull { it.a }
    }
}

/**
 * Back for [x]: w 1 cancels the current event, any other value delivers it.
 */
class v_2(val x: A_2, val w: Int) : () -> Unit {
    override fun invoke() {
        if (w == 1) x.b() else x.c()
    }
}

/**
 * The platform callback below API 34: [b] runs when Back is invoked.
 */
class w_2(val a: Int, val b: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() = b()
}

/**
 * The platform callback from API 34: started, progressed, invoked and cancelled go to a-d.
 */
class x_2(
    val a: (a_2) -> Unit,
    val b: (a_2) -> Unit,
    val c: () -> Unit,
    val d: () -> Unit
) : OnBackAnimationCallback {
    override fun onBackStarted(backEvent: BackEvent) = a(a_2(backEvent))

    override fun onBackProgressed(backEvent: BackEvent) = b(a_2(backEvent))

    override fun onBackInvoked() = c()

    override fun onBackCancelled() = d()
}

package app.overlay

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter as s_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateViewModelFactory

/**
 * w picks what invoke builds.
 */
class l_2(val x: ComponentActivity, val w: Int) : () -> Any {
    override fun invoke(): Any {
        return when (w) {
            0 -> SavedStateViewModelFactory(
                x.application,
                x,
                if (x.intent != null) x.intent.extras else null
            )

            1 -> {
                x.reportFullyDrawn()
                Unit
            }

            // The executor reports on the next draw of the activity's decor view, which it listens to.
            2 -> s_2(i_2(x).also { it.a(x.window.decorView) }) { l_2(x, 1)() }

            else -> {
                // c_2 with w 1 runs the activity's own back handling when no callback takes the
                // event.
                val dispatcher = A_2(c_2(x, 1))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The back invoker observer is added on the main thread
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post {
                            x.addObserverForBackInvoker(dispatcher)
                        }
                    } else {
                        x.addObserverForBackInvoker(dispatcher)
                    }
                }
                dispatcher
            }
        }
    }
}

/**
 * Hands [dispatcher] the activity's platform back dispatcher once the activity is created.
 */
fun ComponentActivity.addObserverForBackInvoker(dispatcher: A_2) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            dispatcher.e = onBackInvokedDispatcher
            dispatcher.d(dispatcher.g)
        }
    })
}

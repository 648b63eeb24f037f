package app.overlay

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateViewModelFactory

/**
 * kind picks what invoke builds.
 */
class ActivityLazyInitializer(val componentActivity: ComponentActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> SavedStateViewModelFactory(
                componentActivity.application,
                componentActivity,
                if (componentActivity.intent != null) componentActivity.intent.extras else null
            )

            1 -> {
                componentActivity.reportFullyDrawn()
                Unit
            }

            // The executor reports on the next draw of the activity's decor view, which it listens to.
            2 -> FullyDrawnReporter(ReportFullyDrawnExecutorImpl(componentActivity).also { it.viewCreated(componentActivity.window.decorView) }) { ActivityLazyInitializer(componentActivity, 1)() }

            else -> {
                // ActivityActionRunnable with kind 1 runs the activity's own back handling when no callback takes the
                // event.
                val dispatcher = OnBackPressedDispatcher(ActivityActionRunnable(componentActivity, 1))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The back invoker observer is added on the main thread
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post {
                            componentActivity.addObserverForBackInvoker(dispatcher)
                        }
                    } else {
                        componentActivity.addObserverForBackInvoker(dispatcher)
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
fun ComponentActivity.addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            dispatcher.invokedDispatcher = onBackInvokedDispatcher
            dispatcher.updateBackInvokedCallbackState(dispatcher.hasEnabledCallbacks)
        }
    })
}

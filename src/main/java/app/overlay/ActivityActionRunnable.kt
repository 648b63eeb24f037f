/*
 * Runs one activity action on demand, either refreshing the menu or going back; the back path
 * ignores two known failure messages.
 */
package app.overlay

import androidx.activity.ComponentActivity

/**
 * kind is read on every run, so a given instance always performs the same action.
 */
class ActivityActionRunnable(val componentActivity: ComponentActivity, val kind: Int) : Runnable {
    override fun run() {
        // kind 0 invalidates the menu; any other value runs the activity's own back handling.
        when (kind) {
            0 -> componentActivity.invalidateMenu()

            else -> {
                // The checks use !=, so an exception with a null message is thrown again too.
                try {
                    // Runs the activity's own back handling
                    componentActivity.onBackPressed()
                } catch (iae: java.lang.IllegalStateException) {
                    // Only this exact message is swallowed; any other IllegalStateException,
                    // including a reworded one, is thrown again.
                    if (iae.message != "Can not perform this action after onSaveInstanceState") {
                        // Rethrows the caught object itself, which keeps its stack trace.
                        throw iae
                    }
                } catch (npe: java.lang.NullPointerException) {
                    // Likewise, only this exact NullPointerException message is swallowed.
                    if (npe.message != "Attempt to invoke virtual method " +
                        "'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a " +
                        "null object reference"
                    ) {
                        throw npe
                    }
                }
            }
        }
    }
}

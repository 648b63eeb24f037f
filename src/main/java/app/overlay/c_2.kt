package app.overlay

import androidx.activity.ComponentActivity

class c_2(val x: ComponentActivity, val w: Int) : Runnable {
    override fun run() {
        // w 0 invalidates the menu; any other value runs the activity's own back handling.
        when (w) {
            0 -> x.invalidateMenu()

            else -> {
                try {
                    // Runs the activity's own back handling
                    x.onBackPressed()
                } catch (iae: java.lang.IllegalStateException) {
                    // Only this exact message is swallowed; any other IllegalStateException,
                    // including a reworded one, is thrown again.
                    if (iae.message != "Can not perform this action after onSaveInstanceState") {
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

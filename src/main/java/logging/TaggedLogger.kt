/*
 * Writes each line to Logcat and to a LogBuffer; buffered lines are prefixed with the local time
 * and a priority letter.
 */
package logging

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Logs under [tag] to Logcat and to [buffer]'s kept lines ("12:00:00 I/Tag: message"). */
class TaggedLogger(val buffer: LogBuffer, val tag: String) {
    fun d(message: String) = log(Log.DEBUG, message, null)
    fun i(message: String) = log(Log.INFO, message, null)
    fun w(message: String, error: Throwable? = null) = log(Log.WARN, message, error)
    fun e(message: String, error: Throwable? = null) = log(Log.ERROR, message, error)

    private fun log(priority: Int, message: String, error: Throwable?) {
        val text = if (error == null) message else "$message\n${Log.getStackTraceString(error)}"
        Log.println(priority, tag, text)
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII.
        val time = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
        // Log.VERBOSE is 2, so DEBUG (3) picks D, and INFO, WARN and ERROR pick I, W and E.
        buffer.add("$time ${"VDIWEA"[priority - Log.VERBOSE]}/$tag: $text")
    }

    companion object {
        /** The app's one log; its buffer is what the log screen shows. */
        val defaults = TaggedLogger(LogBuffer(), "App")
    }
}

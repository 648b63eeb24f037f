/*
 * Keeps a bounded in-memory log and exposes it as a state flow.
 */
package logging

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Where TaggedLogger writes: Logcat, and the last [capacity] lines kept for the app's log screen. */
class LogBuffer(val capacity: Int = 200) {
    private val _lines = MutableStateFlow<List<String>>(emptyList())
    val lines: StateFlow<List<String>> = _lines

    /**
     * update retries when writes happen at the same time. With capacity 200, the 201st line drops
     * the oldest one.
     */
    fun add(line: String) = _lines.update { (it + line).takeLast(capacity) }
    fun clear() { _lines.value = emptyList() }
}

package app.gesture.coroutine

/**
 * force defaults to false, so callers must opt in explicitly.
 */
data class OpenUrlRequest(val url: String, val force: Boolean = false) : Request

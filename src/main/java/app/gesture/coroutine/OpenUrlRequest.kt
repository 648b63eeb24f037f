package app.gesture.coroutine

import android.content.Intent
import android.net.Uri

/**
 * force defaults to false, so callers must opt in explicitly.
 */
data class OpenUrlRequest(val url: String, val force: Boolean = false) : Request

/** Something a screen asks the app to do outside it. */
interface Request

/** Opens the request's page in the browser. */
fun AppServices.openUrl(request: OpenUrlRequest) =
    application.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

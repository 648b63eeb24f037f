package app.push

import android.content.Context
import android.net.Uri
import org.json.JSONObject

class PushLaunchData(
    private val context: Context,
    private val fcmPayload: JSONObject
) {
    /**
     * Determina si se debe abrir la app desde la notificación.
     */
    fun getShouldOpenApp(): Boolean {
        // Opening the app is reported only when no launch URL applies, so a usable "u" URL takes
        // precedence.
        return LaunchSettings.getShouldOpenActivity(context) &&
                getUri() == null
    }

    /**
     * Obtiene la URL del campo "u" del payload de FCM
     */
    fun getUri(): Uri? {
        if (!LaunchSettings.getShouldOpenActivity(context)) {
            return null
        }

        if (LaunchSettings.getSuppressLaunchURL(context)) {
            return null
        }

        // Expects "custom" to hold a JSON object string; if it is absent, parsing the empty string
        // throws JSONException.
        val custom = JSONObject(fcmPayload.optString("custom"))
        if (custom.has("u")) {
            val url = custom.optString("u")
            if (url != "") {
                // Strips leading and trailing spaces and control characters, as String.trim does.
                return Uri.parse(url.trim { it <= ' ' })
            }
        }

        return null
    }
}

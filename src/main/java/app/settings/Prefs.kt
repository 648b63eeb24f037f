/*
 * A null value becomes JSON null, and any existing entry under the key is replaced.
 */
package app.settings

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** Puts the setting [key] as a JSON boolean into a settings map being built. */
fun MutableMap<String, JsonElement>.putBoolean(key: String, value: Boolean?) {
  put(key, JsonPrimitive(value))
}

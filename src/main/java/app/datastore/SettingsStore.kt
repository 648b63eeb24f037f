/*
 * Keeps the app's settings as one JSON object in a state flow. The object is loaded from the file
 * at construction and saved by a collector in the given scope. Writers go through update, which
 * swaps in a new object built from a copy.
 */
package app.datastore

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The app's settings: one JSON object held in [state]. It is read from [file] when the store is
 * made, and every value [state] takes is written back to [file] in [scope].
 */
class SettingsStore(private val file: File, scope: CoroutineScope) {
  @JvmField
  val state: MutableStateFlow<JsonObject> = MutableStateFlow(read())

  init {
    // Collecting a StateFlow starts with its current value, so the file is rewritten at once, as
    // "{}" when nothing was read. Later values arrive conflated, so quick updates may reach the
    // file as one write of the last.
    scope.launch { state.collect { file.writeText(it.toString()) } }
  }

  // A missing or unreadable file gives empty settings.
  private fun read(): JsonObject =
    if (!file.exists()) JsonObject(emptyMap())
    else try { Json.parseToJsonElement(file.readText()).jsonObject } catch (e: IllegalArgumentException) { JsonObject(emptyMap()) }

  companion object {
    /** Applies [transform] to a copy of the settings and stores the copy (retried on a race). */
    @JvmStatic
    fun update(store: SettingsStore, transform: (MutableMap<String, JsonElement>) -> Any?) {
      // update retries the lambda if another writer changed state in between, so transform may run
      // more than once and should touch only the map it gets. A result equal to the current object
      // emits nothing and writes nothing.
      store.state.update { current -> JsonObject(current.toMutableMap().also { transform(it) }) }
    }
  }
}

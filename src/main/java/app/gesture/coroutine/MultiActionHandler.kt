/*
 * Packs many one-argument callbacks into one class, where kind picks the action and first and
 * second carry its inputs. Several kinds edit a mutable map of JSON settings keyed by gesture
 * position or type. Kind 5 hands such an edit to JsonStore.update by building a kind-1 handler.
 * The other kinds unregister a receiver, remove a handler callback, unlock a mutex, or tie a
 * lifecycle observer to a disposable effect.
 */
package app.gesture.coroutine

import androidx.compose.runtime.MutableState
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Handler
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import observers.StateObserver
import settings.GesturePosition
import settings.GestureType
import settings.GestureTypeSettings
import settings.PositionSettings
import storage.JsonStore
import transforms.SettingsTransform
import ui.SettingsUpdate

// Single-argument callbacks sharing one class; [kind] selects which action runs.
class MultiActionHandler(
  private val first: Any?,
  private val kind: Int,
  private val second: Any?,
) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? {
    when (kind) {
      0 -> {
        (first as Context).unregisterReceiver(second as BroadcastReceiver)
        return Unit
      }
      1 -> {
        val mutableMap = arg as MutableMap<String, JsonElement>
        val position = first as GesturePosition
        // A missing entry, a JSON null, or JSON that the decoder rejects with
        // IllegalArgumentException all fall back to PositionSettings(position), so the update
        // function always gets a value.
        val item = mutableMap[position.key]
          ?.let { json ->
            try {
              Json.decodeFromJsonElement(PositionSettings.serializer().nullable, json)
            } catch (_: IllegalArgumentException) {
              null
            }
          }
          ?: PositionSettings(position)

        val updated = (second as (PositionSettings) -> PositionSettings)(item)
        mutableMap[position.key] = Json.encodeToJsonElement(PositionSettings.serializer(), updated)
        return Unit
      }
      2 -> {
        val mutableMap = arg as MutableMap<String, JsonElement>
        // Clearing every position key first means a position absent from the new list ends with no
        // entry instead of keeping its old one. A position listed twice keeps its last item.
        for (key in GesturePosition.entries) {
          mutableMap.remove(key.key)
        }
        for (item in first as List<PositionSettings>) {
          mutableMap[item.position.key] = Json.encodeToJsonElement(PositionSettings.serializer(), item)
        }
        for (key in GestureType.entries) {
          mutableMap.remove(key.key)
        }
        for (item in second as List<GestureTypeSettings>) {
          // Type settings are written under their side's key after all type keys were cleared, so
          // a repeated side keeps the last item.
          mutableMap[item.side.key] = Json.encodeToJsonElement(GestureTypeSettings.serializer(), item)
        }
        return Unit
      }
      3 -> {
        val mutableMap = arg as MutableMap<String, JsonElement>
        val type = first as GestureType
        // This uses the same fallback as kind 1, with GestureTypeSettings(type) as the default.
        val item = mutableMap[type.key]
          ?.let { json ->
            try {
              Json.decodeFromJsonElement(GestureTypeSettings.serializer().nullable, json)
            } catch (_: IllegalArgumentException) {
              null
            }
          }
          ?: GestureTypeSettings(type)

        val updated = (second as (GestureTypeSettings) -> GestureTypeSettings)(item)
        mutableMap[type.key] = Json.encodeToJsonElement(GestureTypeSettings.serializer(), updated)
        return Unit
      }
      4 -> {
        val iteration = SettingsUpdate(second as PositionSettings, arg as Int)
        (first as (SettingsUpdate) -> Unit)(iteration)
        return Unit
      }
      5 -> {
        // The Boolean's value does not change what follows, which is the kind-1 position edit run
        // with transform as its function.
        arg as Boolean
        val transform = SettingsTransform(3)
        val component = first as AppServices
        val position = second as GesturePosition
        JsonStore.update(
          component.dataStore,
          MultiActionHandler(position, 1, transform)
        )
        return Unit
      }
      6 -> {
        (first as Handler).removeCallbacks(second as Runnable)
        return Unit
      }
      7 -> {
        (first as Mutex).unlock(second)
        return Unit
      }
      else -> {
        // The observer is removed in onDispose, so it stays registered only while the effect is in
        // composition.
        val scope = arg as DisposableEffectScope
        val observer = StateObserver(1, second as MutableState<Any?>)
        val lifecycle = first as Lifecycle
        lifecycle.addObserver(observer)
        return scope.onDispose { lifecycle.removeObserver(observer) }
      }
    }
  }
}

/*
 * Decodes one keyed entry of each settings JSON object and forwards it downstream, turning every
 * decoding failure into null.
 */
package app.gesture.coroutine

import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgeSideData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Takes the entry [key] out of each settings [JsonObject] and passes it on to [next], decoded as
 * an edge side's settings ([variant] 0) or a position's settings (other variants); null when the
 * entry is missing or undecodable.
 */
class TileCollector(
  val next: FlowCollector<Any?>,
  val key: String,
  val json: Json,
  val variant: Int,
) : FlowCollector<Any?> {
  /** The compiled form's entry point (ProducerContinuation and TileCollectContinuation resume through it). */
  suspend fun collect(value: Any?) = emit(value)

  override suspend fun emit(value: Any?) {
    // Chosen on every emit; any variant but 0, say 1 or -1, decodes an EdgeCell.
    val serializer = when (variant) {
      0 -> EdgeSideData.serializer()
      else -> EdgeCell.serializer()
    }
    // Always emits once per value. With key "pos.LeftCenter" and no such entry, it emits null. An
    // entry lacking "position" throws SerializationException, which is an
    // IllegalArgumentException, so it is null too. A value that isn't an object throws
    // ClassCastException.
    next.emit(
      (value as JsonObject)[key]?.let { element ->
        try { json.decodeFromJsonElement(serializer.nullable, element) } catch (e: IllegalArgumentException) { null }
      }
    )
  }
}

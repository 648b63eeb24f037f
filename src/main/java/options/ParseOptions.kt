/*
 * A mutable holder that PresetPayload appends pieces to and Preset reads.
 */
package options

import specs.FormatPiece

/** A format's structure as it is built: its pieces in order, and whether parsing ignores the case of fixed text. */
class FormatStructure(initialCapacity: Int, val ignoreCase: Boolean) {
    val items = ArrayList<FormatPiece>(initialCapacity)
}

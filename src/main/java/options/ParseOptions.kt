package options

import specs.ScheduleItem

/** A format's structure as it is built: its pieces in order, and whether parsing ignores the case of fixed text. */
class ParseOptions(initialCapacity: Int, val ignoreCase: Boolean) {
    val items = ArrayList<ScheduleItem>(initialCapacity)
}

/*
 * A fun interface, so any lambda returning a Long implements it.
 */
package clock

/**
 * Where events read the time from.
 */
fun interface ClockSource {
    fun now(): Long
}

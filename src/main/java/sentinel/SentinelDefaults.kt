/*
 * Each call returns a new Object that is equal only to itself.
 */
package sentinel

/**
 * Initialisers for the sentinels: DEFAULT makes a fresh object that equals nothing else.
 */
object SentinelDefaults {
    @JvmField
    val DEFAULT: () -> Any = { Any() }
}

package app.premium

/**
 * The defaults describe a locked feature with zero times and nothing remaining.
 */
data class FeatureUnlockState(
    val feature: Feature,
    val isUnlocked: Boolean = false,
    val unlockTime: Long = 0L, // Timestamp when feature was unlocked
    val expiryTime: Long = 0L, // Timestamp when unlock expires
    val remainingHours: Int = 0,
    val remainingMinutes: Int = 0,
    val hasExpired: Boolean = false
) {
    /** Unlocked by an ad, and not yet run out. */
    val isTemporarilyUnlocked get() = isUnlocked && !hasExpired
}

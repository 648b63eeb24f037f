/*
 * Lists the ad-unlockable features with their shown labels. Feature is the short name the unlock
 * code uses.
 */
package app.premium

/**
 * The features a rewarded ad can unlock for 24 hours; premium users have them all.
 */
enum class PremiumFeature(val displayName: String) {
    BRIGHTNESS_RESET("Brightness Reset"),
    LONG_CLICK_ACTION("Long Click Action"),
    DOUBLE_CLICK_ACTION("Double Click Action"),
    FEEDBACK_BEHAVIOR("Feedback & Behavior"),
}

typealias Feature = PremiumFeature

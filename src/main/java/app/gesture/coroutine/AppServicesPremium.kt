/*
 * Records ad unlocks in the settings store and answers whether a premium feature is in force now.
 */
package app.gesture.coroutine

import app.datastore.SettingsStore
import app.premium.PremiumFeature
import app.premium.unlockClock
import app.premium.unlockKey
import app.premium.unlockStateOf
import billing.PremiumStatus
import kotlinx.serialization.json.JsonPrimitive

/** Records that a rewarded ad unlocked [feature] now; it stays usable for 24 hours. */
fun AppServices.unlockFeature(feature: PremiumFeature) {
    // The time from unlockClock is stored under the feature's own key, so a later unlock
    // overwrites the earlier time and restarts its window.
    SettingsStore.update(dataStore) { it[unlockKey(feature)] = JsonPrimitive(unlockClock.now()) }
}

/**
 * Whether a value that [feature] gates may take effect now: the user is premium or the ad unlock
 * has not run out. Where the app uses such a value, it asks this first.
 */
suspend fun AppServices.featureInForce(feature: PremiumFeature): Boolean =
    unlockStateOf(state.value, feature).isUnlocked || PremiumStatus.check().getOrNull() == true

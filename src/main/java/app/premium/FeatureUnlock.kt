/*
 * Works out how long a rewarded-ad unlock has left, from the unlock time stored in the settings
 * JSON and the replaceable clock. unlockStateOf is the plain calculation. rememberFeatureLockState
 * runs it again on each settings change and once more at the moment of expiry.
 * rememberFeatureUnlocked combines that with premium.
 */
package app.premium

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.gesture.coroutine.AppServices
import clock.ClockSource
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

val Success = Color(0xFF4CAF50)
val TimerTint = Color(0xFF1976D2)

/** How long a rewarded ad unlocks a feature. */
const val UNLOCK_MILLIS = 24 * 60 * 60 * 1000L

/** Where unlock times are read from; a test may move it. */
var unlockClock = ClockSource { System.currentTimeMillis() }

/** The settings key holding the time [feature] was last unlocked by an ad. */
fun unlockKey(feature: Feature) = "unlock." + feature.name.lowercase()

/** The ad unlock of [feature] as [settings] record it, at the clock's time. */
fun unlockStateOf(settings: JsonObject, feature: Feature): FeatureUnlockState {
    // A missing key, or a value that is not a whole number, gives the feature's default state.
    val unlockTime = settings[unlockKey(feature)]?.jsonPrimitive?.longOrNull ?: return FeatureUnlockState(feature)
    val expiryTime = unlockTime + UNLOCK_MILLIS
    // Clamped at zero so a past unlock never shows negative time. For example, 1h30m after
    // unlocking, left is 81,000,000 ms, which gives 22 hours and 1,350 % 60 = 30 minutes.
    val left = (expiryTime - unlockClock.now()).coerceAtLeast(0L)
    return FeatureUnlockState(
        feature, left > 0, unlockTime, expiryTime, (left / 3_600_000L).toInt(), (left / 60_000L % 60).toInt(), left == 0L
    )
}

/** The ad unlock of [feature], read again when the settings change and when the unlock runs out. */
@Composable
fun rememberFeatureLockState(services: AppServices, feature: Feature): State<FeatureUnlockState> {
    val settings = services.state.collectAsState()
    val expired = remember { mutableIntStateOf(0) }
    // Read only so that bumping it at expiry recomposes this function and recomputes the state
    // against the clock.
    expired.intValue
    val state = unlockStateOf(settings.value, feature)
    // Keyed on the expiry time, so a fresh unlock restarts the wait. The extra millisecond makes
    // the recomputation land after expiry, where left is 0.
    LaunchedEffect(state.expiryTime) {
        if (state.isUnlocked) {
            delay(state.expiryTime - unlockClock.now() + 1)
            expired.intValue++
        }
    }
    return rememberUpdatedState(state)
}

/** A feature is usable by a premium user, or for 24 hours after a rewarded ad. */
@Composable
fun rememberFeatureUnlocked(services: AppServices, isPremium: Boolean, feature: Feature): Boolean {
    val state = rememberFeatureLockState(services, feature)
    return isPremium || state.value.isUnlocked
}

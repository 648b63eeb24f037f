package app.timeformat

import app.premium.FeatureUnlockState

/** The time left of an ad unlock, such as "23h 5m". */
fun formatRemaining(state: FeatureUnlockState) = "${state.remainingHours}h ${state.remainingMinutes}m"

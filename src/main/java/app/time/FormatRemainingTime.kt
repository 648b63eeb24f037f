/*
 * Gives formatRemaining a second name in the time package.
 */
package app.time

import app.premium.FeatureUnlockState
import app.timeformat.formatRemaining

fun formatRemainingTime(state: FeatureUnlockState) = formatRemaining(state)

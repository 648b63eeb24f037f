/*
 * Clearing the helper's rewardedAd drops the screen's reference to the ad when the effect leaves
 * composition.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ads.RewardedAdHelper

/** The onDispose of a DisposableEffect ([kind] 8: the screen lets go of the rewarded ad it holds). */
class DisposeCallback(val kind: Int, private val helper: RewardedAdHelper) : DisposableEffectResult {
    override fun dispose() { helper.rewardedAd = null }
}

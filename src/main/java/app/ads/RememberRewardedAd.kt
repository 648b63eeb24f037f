/*
 * Keeps one RewardedAdHelper per Context across recompositions; a helper is made and told to load
 * only when the context changes. rememberRewardedAd is another name for the same call.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A rewarded ad helper for this screen; it starts loading an ad at once. */
@Composable
fun rememberRewardedAdHelper(context: Context): RewardedAdHelper =
    remember(context) { RewardedAdHelper(context).apply { loadRewardedAd() } }

@Composable
fun rememberRewardedAd(context: Context) = rememberRewardedAdHelper(context)

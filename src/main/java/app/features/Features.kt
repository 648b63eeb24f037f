/*
 * Two composable aliases: one asks whether a premium feature is usable given the premium flag, the
 * other returns the feature's lock state. Both pass straight through to app.premium.
 */
package app.features

import androidx.compose.runtime.Composable
import app.gesture.coroutine.AppServices
import app.premium.PremiumFeature
import app.premium.rememberFeatureLockState
import app.premium.rememberFeatureUnlocked

@Composable
fun isFeatureAvailable(services: AppServices, isPremium: Boolean, feature: PremiumFeature) =
    rememberFeatureUnlocked(services, isPremium, feature)

@Composable
fun featureUnlockState(services: AppServices, feature: PremiumFeature) = rememberFeatureLockState(services, feature)

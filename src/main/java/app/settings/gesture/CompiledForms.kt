/*
 * Adapters that let code holding a Composer and changed flags draw the per-edge sections. Each one
 * takes the section's usual arguments plus those two, and passes them to composeWith together with
 * a lambda that calls the composable form. SettingsSectionHeader draws AppearanceSettings. The
 * parameter lists are positional, so their order must match what callers pass.
 */
package app.settings.gesture

import androidx.compose.runtime.Composer
import app.gesture.coroutine.AppServices
import app.gesture.settings.EdgeCell
import app.gesture.settings.EdgePos
import app.premium.PremiumFeature

// The per-edge screen's sections in the form the compiled card bodies (ExpandableCardContent,
// ExpandableCardSection) call them: the composer and its changed flags handed in by the caller.

fun SwipeActionsSection(
    viewModel: AppServices, pos: EdgePos, data: EdgeCell, isPremium: Boolean, onEdit: ((EdgeCell) -> EdgeCell) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit, navigateToPaywall: () -> Unit, composer: Composer, changed: Int,
) = composeWith(composer, changed) { SwipeActionsSection(viewModel, pos, data, isPremium, onEdit, onShowAdForFeature, navigateToPaywall) }

/** The appearance section under the name the compiled card body calls it. */
fun SettingsSectionHeader(
    viewModel: AppServices, data: EdgeCell, isPremium: Boolean, onEdit: ((EdgeCell) -> EdgeCell) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit, navigateToPaywall: () -> Unit, composer: Composer, changed: Int,
) = composeWith(composer, changed) { AppearanceSettings(viewModel, data, isPremium, onEdit, onShowAdForFeature, navigateToPaywall) }

/**
 * The inner call has no composer arguments, so it resolves to the composable
 * SpeedAndHeightSettings, not back to this overload.
 */
fun SpeedAndHeightSettings(
    viewModel: AppServices, data: EdgeCell, isPremium: Boolean, onEdit: ((EdgeCell) -> EdgeCell) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit, navigateToPaywall: () -> Unit, composer: Composer, changed: Int,
) = composeWith(composer, changed) { SpeedAndHeightSettings(viewModel, data, isPremium, onEdit, onShowAdForFeature, navigateToPaywall) }

/**
 * As above: the inner FeedbackSettings is the composable form, run through composeWith with the
 * caller's composer and flags.
 */
fun FeedbackSettings(
    viewModel: AppServices, data: EdgeCell, isPremium: Boolean, onEdit: ((EdgeCell) -> EdgeCell) -> Unit,
    onShowAdForFeature: (PremiumFeature) -> Unit, navigateToPaywall: () -> Unit, composer: Composer, changed: Int,
) = composeWith(composer, changed) { FeedbackSettings(viewModel, data, isPremium, onEdit, onShowAdForFeature, navigateToPaywall) }

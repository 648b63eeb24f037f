/*
 * Chooses one of three settings sections by kind and draws it in a ColumnScope content slot,
 * passing the same six captured values to whichever one is picked. Unlike ExpandableCardContent it
 * holds no EdgePos. The skip test runs before the kind switch, so a skipped call draws none of the
 * sections.
 */
package app.settings.gesture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.gesture.coroutine.AppServices
import app.gesture.settings.EdgeCell

class ExpandableCardSection(
    val viewModel: AppServices,
    val data: EdgeCell,
    val isPremium: Boolean,
    val onEdit: (Any) -> Unit,
    val onShowAdForFeature: (Any) -> Unit,
    val navigateToPaywall: () -> Unit,
    val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // Same test as the card content: bit 4 set and bit 0 clear, while skipping, routes to
        // skipToGroupEnd().
        if (`$changed` and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // kind 0 gives SettingsSectionHeader, 1 gives SpeedAndHeightSettings, and every other
            // value, negatives included, gives FeedbackSettings.
            when (kind) {
                0->{
                    // The receiver scope is not passed on; each section gets only the captured
                    // fields, the composer and 0.
                    SettingsSectionHeader(
                        viewModel,
                        data,
                        isPremium,
                        onEdit,
                        onShowAdForFeature,
                        navigateToPaywall,
                        composer,
                        0
                    )
                }
                1->{
                    SpeedAndHeightSettings(
                        viewModel,
                        data,
                        isPremium,
                        onEdit,
                        onShowAdForFeature,
                        navigateToPaywall,
                        composer,
                        0
                    )
                }
                else->{
                    FeedbackSettings(
                        viewModel,
                        data,
                        isPremium,
                        onEdit,
                        onShowAdForFeature,
                        navigateToPaywall,
                        composer,
                        0
                    )
                }
            }
        }
    }
}

package app.settings.gesture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.gesture.coroutine.AppServices
import app.gesture.settings.GestureSettings

class ExpandableCardSection(
    val state: AppServices,
    val textStyle: GestureSettings,
    val enabled: Boolean,
    val onExpand: (Any) -> Unit,
    val onCollapse: (Any) -> Unit,
    val onAction: () -> Unit,
    val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // Same test as the card content: bit 4 set and bit 0 clear, together with x(), routes to
        // L().
        if (`$changed` and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // kind 0 draws the header, 1 the speed and height settings, and every other value,
            // negatives included, draws FeedbackSettings. All three receive the same six values
            // and 0.
            when (kind) {
                0->{
                    SettingsSectionHeader(
                        state,
                        textStyle,
                        enabled,
                        onExpand,
                        onCollapse,
                        onAction,
                        composer,
                        0
                    )
                }
                1->{
                    SpeedAndHeightSettings(
                        state,
                        textStyle,
                        enabled,
                        onExpand,
                        onCollapse,
                        onAction,
                        composer,
                        0
                    )
                }
                else->{
                    FeedbackSettings(
                        state,
                        textStyle,
                        enabled,
                        onExpand,
                        onCollapse,
                        onAction,
                        composer,
                        0
                    )
                }
            }
        }
    }
}

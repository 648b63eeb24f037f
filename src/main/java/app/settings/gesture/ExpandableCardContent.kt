/*
 * Wraps SwipeActionsSection as a ColumnScope content lambda and holds every argument the section
 * needs as fields. The ColumnScope receiver is ignored, and 0 is passed as the section's changed
 * flags.
 */
package app.settings.gesture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.gesture.coroutine.AppServices
import app.gesture.settings.EdgePos
import app.gesture.settings.EdgeCell

class ExpandableCardContent(
    val viewModel: AppServices,
    val pos: EdgePos,
    val data: EdgeCell,
    val isPremium: Boolean,
    val onEdit: (Any) -> Unit,
    val onShowAdForFeature: (Any) -> Unit,
    val navigateToPaywall: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // With $changed = 16, 16 and 17 is 16, so skipToGroupEnd() runs while skipping; with 17 or 0 the test
        // fails and the section is always drawn.
        if (`$changed` and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Arguments go in the constructor's order, with the composer and 0 added at the end.
            SwipeActionsSection(
                viewModel,
                pos,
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

package app.settings.gesture

import B.H_2
import Y6.AppServices
import app.gesture.settings.ActionState
import app.gesture.settings.GestureSettings

class ExpandableCardContent(
    val state: AppServices,
    val textStyle: ActionState,
    val enabled: GestureSettings,
    val onExpand: Boolean,
    val onCollapse: (Any) -> Unit,
    val onAction: (Any) -> Unit,
    val content: () -> Unit
) : Function3<H_2, W.m_2, Int, Unit> {
    override fun invoke(
        scope: H_2,
        composer: W.m_2,
        `$changed`: Int
    ) {
        // With $changed = 16, 16 and 17 is 16, so L() runs when x() is true; with 17 or 0 the test
        // fails and the section is always drawn.
        if (`$changed` and 17 == 16 && (composer as W.q_2).x()) {
            (composer as W.q_2).L()
        } else {
            SwipeActionsSection(
                state,
                textStyle,
                enabled,
                onExpand,
                onCollapse,
                onAction,
                content,
                composer,
                0
            )
        }
    }
}

package app.settings.gesture

import B.p0_2
import S.I1_2
import S.h0_2

/**
 * kind 0 and 1 both draw "Cancel", 2 "Got it!", 3 "Try 24h", and 4 or any other value "Upgrade".
 */
class DialogButtonContent(val kind: Int) : Function3<p0_2, W.m_2, Int, Unit> {

    companion object {
        @JvmField
        val CANCEL = DialogButtonContent(0)

        @JvmField
        val CANCEL_SECONDARY = DialogButtonContent(1)

        @JvmField
        val GOT_IT = DialogButtonContent(2)

        @JvmField
        val TRY_TRIAL = DialogButtonContent(3)

        @JvmField
        val UPGRADE = DialogButtonContent(4)
    }

    override fun invoke(
        content: p0_2,
        composer: W.m_2,
        `$changed`: Int
    ) {
        when (kind) {
            // CANCEL and CANCEL_SECONDARY share this branch, so they look identical.
            0, 1 -> {
                // Mask 17: $changed = 16 takes L() when x() is true, while 17 draws the label.
                if (`$changed` and 17 == 16 && (composer as W.q_2).x()) {
                    (composer as W.q_2).L()
                } else {
                    I1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                }
            }
            2 -> {
                if (`$changed` and 17 == 16 && (composer as W.q_2).x()) {
                    (composer as W.q_2).L()
                } else {
                    I1_2.b("Got it!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                }
            }
            3 -> {
                if (`$changed` and 17 == 16 && (composer as W.q_2).x()) {
                    (composer as W.q_2).L()
                } else {
                    // The trial and upgrade branches differ only in icon and label: a 14 icon, a 4
                    // spacer, then text at 11.
                    val icon = j4.d_2.J()
                    val modifier = i0.o_2.a
                    h0_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 14), 0L, composer, 432, 8)
                    B.f_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 4))
                    I1_2.b("Try 24h", null, 0L, a.a_2.u(11), null, V0.I_2.E, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 199686, 0, 131030)
                }
            }
            else -> {
                if (`$changed` and 17 == 16 && (composer as W.q_2).x()) {
                    (composer as W.q_2).L()
                } else {
                    val icon = M9.l_2.y()
                    val modifier = i0.o_2.a
                    h0_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 14), 0L, composer, 432, 8)
                    B.f_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 4))
                    I1_2.b("Upgrade", null, 0L, a.a_2.u(11), null, V0.I_2.E, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 199686, 0, 131030)
                }
            }
        }
    }
}

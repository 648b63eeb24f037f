package app.settings.gesture

import S.I1_2
import S.h0_2
import app.graphics.S_2

/**
 * Each instance holds nothing but kind, so the three companion instances can be shared; kinds
 * other than 0 and 1 draw the title.
 */
class ActionBarContent(
    val kind: Int
) : Function2<W.m_2, Int, Unit> {

    companion object {
        @JvmField
        val BACK_ICON = ActionBarContent(0)

        @JvmField
        val UNLOCK_BADGE = ActionBarContent(1)

        @JvmField
        val UNLOCKED_TITLE = ActionBarContent(2)
    }

    override fun invoke(
        composer: W.m_2,
        `$changed`: Int
    ) {
        // Each branch runs its own test with mask 3, so $changed = 2 with x() true calls L() for
        // every kind.
        when (kind) {
            0-> {
                if (`$changed` and 3 == 2 && (composer as W.q_2).x()) {
                    (composer as W.q_2).L()
                } else {
                    h0_2.b(G4.b_2.x(), "Back", null, p0.x_2.b, composer, 3120, 4)
                }
            }
            1 -> {
                if (`$changed` and 3 == 2 && (composer as W.q_2).x()) {
                    (composer as W.q_2).L()
                } else {
                    val modifier = i0.o_2.a
                    // The badge is 56 square with a 32 icon inside; the icon tint is the same
                    // PRIMARY_COLOR the background passes with 0.2f.
                    val clipped = M9.l_2.j(androidx.compose.foundation.layout.c_2.l(modifier, 56), H.g_2.a)
                    val primary = PRIMARY_COLOR
                    val background = androidx.compose.foundation.a_2.c(clipped, p0.x_2.b(0.2f, primary), S_2.a)
                    val measurePolicy = B.v_2.e(i0.b_2.A, false)
                    val composerImpl = composer as W.q_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = i0.a_2.d(composer, background)
                    // Emit the box node, then apply its measure policy, locals and modifier.
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(H0.i_2.b)
                    } else {
                        composerImpl.e0()
                    }
                    W.d_2.W(H0.i_2.f, composer, measurePolicy)
                    W.d_2.W(H0.i_2.e, composer, localMap)
                    if (composerImpl.O || composerImpl.G() != compoundKeyHash) {
                        u.c_2.j(compoundKeyHash, composerImpl, compoundKeyHash, H0.i_2.i)
                    }
                    W.d_2.W(H0.i_2.c, composer, materialized)
                    h0_2.b(h4.a_2.r(), null, androidx.compose.foundation.layout.c_2.l(modifier, 32), primary, composer,
                        3504, 0)
                    composerImpl.p(true)
                }
            }
            else -> {
                if (`$changed` and 3 == 2 && (composer as W.q_2).x()) {
                    (composer as W.q_2).L()
                } else {
                    // Fixed text; nothing the caller passes changes it.
                    I1_2.b("Feature Unlocked!", null, 0L, 0L, null, V0.I_2.G, null, 0L, null, c1.g_2(3), 0L, 0,
                        false, 0, 0, null, null, composer, 196614, 0, 130526)
                }
            }
        }
    }
}

package app.settings.gesture

import B.m0_2
import B.q0_2
import S.I1_2
import S.O1_2
import S.h0_2
import S.v0_2
import Y6.AppServices

/**
 * kind 0 expects a String payload, kind 1 a v0.f_2 and any other kind an AppServices; a mismatch
 * throws ClassCastException when invoked, not when built.
 */
class UpgradeDialogContent(val kind: Int, val payload: Any, val enabled: Boolean) : Function2<W.m_2, Int, Unit> {

    /**
     * Shorthand for kind 0, which keeps payload a String.
     */
    constructor(payload: String, enabled: Boolean) : this(0, payload, enabled)

    override fun invoke(composer: W.m_2, `$changed`: Int) {
        val modifier = i0.o_2.a
        // Here the mask is 3: $changed = 2 passes the test, while 3 or 0 never do.
        if (`$changed` and 3 == 2 && (composer as W.q_2).x()) {
            (composer as W.q_2).L()
        } else {
            when (kind) {
                0 -> {
                    val padded = androidx.compose.foundation.layout.a_2.k(modifier, 12)
                    val measurePolicy = m0_2.a(B.o_2.a, i0.b_2.G, composer, 48)
                    val composerImpl = composer as W.q_2
                    // The hash and local map are read before V(); the check after it compares
                    // against this earlier value.
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = i0.a_2.d(composer, padded)
                    // Emit the row node, then apply its measure policy, locals and modifier.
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
                    val fontSize = a.a_2.u(13)
                    val weighted = q0_2.a.b(modifier, 1.0f, true)
                    I1_2.b(payload as String, weighted, 0L, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, null, composer, 3072, 3120, 120820)
                    val scaled = T9.b_2.S(modifier, 0.8f)
                    val primary = PRIMARY_COLOR
                    val colors = v0_2.m(primary, p0.x_2.b(0.5f, primary), 0L, 0L, 0L, 0L, composer, 65532)
                    androidx.compose.material3.a_2.a(enabled, null, scaled, null, false, colors, null, composer, 432, 88)
                    // Closes what V() opened; every branch that calls V() must reach this call.
                    composerImpl.p(true)
                }
                1 -> {
                    val padded = androidx.compose.foundation.layout.a_2.k(modifier, 12)
                    val measurePolicy = B.v_2.e(i0.b_2.A, false)
                    val composerImpl = composer as W.q_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = i0.a_2.d(composer, padded)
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
                    // Disabled uses p0.x_2.d instead of SELECTED_COLOR; the icon size stays 20
                    // either way.
                    val tint = if (enabled) SELECTED_COLOR else p0.x_2.d
                    val sized = androidx.compose.foundation.layout.c_2.l(modifier, 20)
                    h0_2.b(payload as v0.f_2, null, sized, tint, composer, 432, 0)
                    composerImpl.p(true)
                }
                else -> {
                    // When disabled nothing is emitted, and the AppServices cast is never reached.
                    if (enabled) {
                        val leading = g7.SharedComposables.leadingContent
                        val actions = e0.c_2.c(454109827, Y6.AppServicesContent(payload as AppServices, 12), composer)
                        S.p_2.b(leading, null, actions, null, 0.0f, null, O1_2.b(p0.x_2.l, composer), composer, 390, 186)
                    }
                }
            }
        }
    }
}

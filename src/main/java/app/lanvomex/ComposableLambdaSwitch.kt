/*
 * Dispatches a four-argument call on the fixed kind value, so one class serves many lambdas with
 * different argument types. Most kinds treat p3 as a composer and p4 as an Int bit set, and use
 * bits of p4 to choose between emitting content and calling composer.X(). Kind 0 emits a loader
 * sized 48 inside a container built by r2.i_2 calls. Kinds 1, 3, 5, 7, 9 and 10 build placeholder
 * boxes with r1.q_2.a, kinds 2, 4, 6 and 8 forward the scope to kc.v_2.b, and kind 14 draws
 * LanvomexMonthComponents.ItemPlaceholder. Kind 13 is the only one returning something other than
 * Unit.
 */
package app.lanvomex

import android.content.Context
import app.components.AppComponentsKt
import feature.FeatureScope
import j80.m_2
import kotlin.coroutines.CoroutineContext
import app.lorsanix.detail.LanvomexMonthComponents
import r1.m2
import paywall.model.SkuListItem
import app.theme.ThemeColors
import app.theme.ThemeHolder
import app.theme.ThemeMarker
import net.norvilor.ThemeLocals

/**
 * kind is fixed at construction and selects the branch in invoke; every value from 0 to 18 has its
 * own branch, and any other value falls to the else branch.
 */
class ComposableLambdaSwitch(@JvmField val kind: Int) : m_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as kc.t_2
                val recomposeScope = p2 as kc.f_2
                val composer = (p3 as r2.o_2) as r2.s_2
                val changed = p4 as Int
                // The second test is false only when bit 0x80 of changed is set and bit 1 is
                // clear: changed = 0x80 goes to composer.X(), while 0x81 or 0 emit the loader.
                if (composer.U(changed and 1, (changed and 0x81) != 0x80)) {
                    val loaderSize = 48
                    val fillFraction = 1.0f
                    val companion = f3.o_2.b
                    val fillModifier = m2.d(companion, fillFraction)
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val compositionKey = composer.m()
                    val materialTheme = f3.a_2.c(fillModifier, composer)
                    val factory = g4.i_2.b
                    // h0 runs first and q(true) runs last. Between them, the branch on composer.S
                    // chooses l(factory) or r0(), and the r2.i_2 calls pass measurePolicy,
                    // compositionKey, compositeKeyHash and materialTheme together with the
                    // matching g4.i_2 members, so keep these steps in this order.
                    composer.h0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer)
                    r2.i_2.J(compositionKey, g4.i_2.e, composer)
                    r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(materialTheme, g4.i_2.d, composer)
                    // The value read from composer.k is cast to both types and then dropped, so a
                    // mismatched local throws here; the indicator colour below is read from
                    // ThemeHolder.colors directly.
                    composer.k(ThemeLocals.localTheme) as ThemeMarker as ThemeHolder
                    val visualScope = ThemeHolder.colors.indicator
                    // The first argument is the companion modifier sized by loaderSize through
                    // m2.p, passed with the fixed string to h4.t1_2.k; the colour comes from
                    // visualScope.
                    o2.t4_2.a(
                        h4.t1_2.k(m2.p(companion, loaderSize), "lanvomex_darshan_image_screen_loader"), visualScope, 3, 0L, 0, 0f, composer, 390, 56
                    )
                    composer.q(true)
                } else {
                    composer.X()
                }
            }
            1 -> {
                p1 as kc.t_2
                p2 as kc.f_2
                val composer = (p3 as r2.o_2) as r2.s_2
                val changed = p4 as Int
                if (composer.U(changed and 1, (changed and 0x81) != 0x80)) {
                    val fillWidth = f3.o_2.b
                    val imageContentScope = 1.0f
                    // Same construction as kinds 3, 5 and 7, except the width comes from m2.d with
                    // fraction 1.0f rather than from scope.a.a, and the third argument is
                    // z1.h.b(4) rather than m3.g0_2.b.
                    val shape = l1.m_2.g(m2.d(fillWidth, imageContentScope), ThemeColors.placeholder, z1.h.b(4))
                    val transitionScope = 0
                    r1.q_2.a(shape, composer, transitionScope)
                } else {
                    composer.X()
                }
            }
            2, 4, 6, 8 -> {
                val scope = p1 as kc.t_2
                p2 as kc.g
                val composer = p3 as r2.o_2
                var changed = p4 as Int
                // Record whether the scope changed unless the caller already did
                if ((changed and 6) == 0) {
                    // Adds 4 when composer.g(scope) is true and 2 otherwise, so after this step at
                    // least one of the bits in 6 is set.
                    changed = changed or (if ((composer as r2.s_2).g(scope)) 4 else 2)
                }
                val composerImpl = composer as r2.s_2
                // With changed = 0x80 and g false, changed becomes 0x82 = 130 and the branch ends
                // in X(); with changed = 0x84 the test passes and content is emitted.
                if (composerImpl.U(changed and 1, (changed and 0x83) != 130)) {
                    // Only the 0xe bits of changed are forwarded, so 0x84 becomes 4; the scope is
                    // passed with null, 0f and false for the remaining arguments.
                    kc.v_2.b(
                        scope,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0f,
                        false,
                        composerImpl,
                        changed and 0xe
                    )
                } else {
                    composerImpl.X()
                }
            }
            3, 5, 7 -> {
                val scope = p1 as kc.t_2
                p2 as kc.f_2
                val composer = p3 as r2.o_2
                var changed = p4 as Int
                // Same scope-bit setup and skip test as kinds 2, 4, 6 and 8; here p2 must be a
                // kc.f_2, and the content is a box whose width comes from scope.a.a.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as r2.s_2).g(scope)) 4 else 2)
                }
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(changed and 1, (changed and 0x83) != 130)) {
                    val fillWidth = f3.o_2.b
                    r1.q_2.a(
                        l1.m_2.g(scope.a.a(fillWidth), ThemeColors.placeholder, m3.g0_2.b),
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.X()
                }
            }
            9, 10 -> {
                p1 as kc.t_2
                p2 as kc.f_2
                val composer = (p3 as r2.o_2) as r2.s_2
                val changed = p4 as Int
                if (composer.U(changed and 1, (changed and 0x81) != 0x80)) {
                    val fillWidth = f3.o_2.b
                    val imageContentScope = 1.0f
                    val fillModifier = m2.d(fillWidth, imageContentScope)
                    composer.k(ThemeLocals.localTheme) as ThemeMarker as ThemeHolder
                    val timing = ThemeHolder.colors.placeholderBackground
                    // Uses the same fill modifier as kind 1, but colours it with
                    // ThemeHolder.colors.placeholderBackground and m3.g0_2.b, then wraps it in
                    // AppComponentsKt.shimmer before it reaches r1.q_2.a.
                    r1.q_2.a(
                        AppComponentsKt.shimmer(l1.m_2.g(fillModifier, timing, m3.g0_2.b)),
                        composer,
                        0
                    )
                } else {
                    composer.X()
                }
            }
            11 -> {
                // Kinds 11, 12, 15 to 18 and the else branch only cast their arguments: a wrong
                // type throws ClassCastException, and otherwise Unit is returned.
                p1 as FeatureScope
                p2 as Int
                p3 as SkuListItem
                p4 as Int
            }
            12 -> {
                p1 as Int
                p2 as Int
                p3 as String
                p4 as String
            }
            13 -> {
                p1 as CoroutineContext
                p2 as Context
                p3 as l2.t_2
                p4 as y4.b_2
                // Returns whatever l2.r_2 builds from the four cast arguments; this is the only
                // branch that skips the final return Unit.
                return l2.r_2(p1, p2, p3, p4)
            }
            14 -> {
                p1 as t1.c_2
                p2 as Int
                val composer = (p3 as r2.o_2) as r2.s_2
                val changed = p4 as Int
                if (composer.U(changed and 1, (changed and 0x81) != 0x80)) {
                    LanvomexMonthComponents.ItemPlaceholder(composer, 0)
                } else {
                    composer.X()
                }
            }
            15 -> {
                p1 as String
                p2 as Long
                p3 as Long
                p4 as Long
            }
            16 -> {
                p1 as Int
                p2 as String
                p3 as String
                p4 as Map<*, *>
            }
            17, 18 -> {
                p1 as String
                p2 as Int
                p3 as String
                p4 as String
            }
            else -> {
                p1 as String
                p2 as Int
                p3 as String
                p4 as Map<*, *>
            }
        }
        return Unit
    }
}

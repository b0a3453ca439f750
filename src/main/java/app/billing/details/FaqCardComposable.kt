/*
 * Implements two composable lambdas in one class, chosen by arity. With arity 0, invoke renders
 * onToggle as the FAQ answer text, styled by ThemeQueryFunction(7) and passed accent. With any
 * other arity, it wraps the modifier p1 using three pieces: a remembered Boolean state, a
 * DelayedFadeAction built with the coroutine scope from u50.c_2.T, and a j1.t1_2 built from a
 * float read through m1_2.t. Objects read back with c.R() are replaced through c.o0 only when the
 * read returns n_2.a or a tracked input changed, so each is created once and reused on later
 * calls.
 */
package app.billing.details

import e4.d0_2
import androidx.compose.ui.Modifier as r_2
import h4.d2_2
import h4.m1_2
import h4.t1_2
import h4.w2_2
import analytics4.DelayedFadeAction
import r1.m2
import r1.v_2
import app.compose4.n_2
import app.compose4.s_2
import androidx.compose.runtime.MutableState as z0_2
import app.puja.common.PujaUiUtils

/**
 * The fields change type by branch. onToggle is cast to String when arity is 0 and to Function0
 * otherwise, so a mismatched pairing fails with ClassCastException inside invoke.
 */
class FaqCardComposable(
    private val onToggle: Any?,
    private val accent: Long,
    private val arity: Int,
) : Function3<Any, Any?, Any?, Any?> {
    override fun invoke(p1: Any, p2: Any?, p3: Any?): Any? {
        when (arity) {
            0 -> {
                // FAQ answer: a spacer followed by the answer text, laid out in a column
                p3 as Int
                (p2 as s_2).let { c ->
                    val rt = onToggle as String
                    val policy = v_2.a(r1.k_2.c, f3.c_2.m, c, 0)
                    val keyHash = c.T.hashCode()
                    val locals = c.m()
                    val base = f3.o_2.b
                    val materialized = f3.a_2.c(base, c)
                    val factory = g4.i_2.b
                    c.h0()
                    if (c.S) {
                        c.l(factory)
                    } else {
                        c.r0()
                    }
                    r2.i_2.J(policy, g4.i_2.f, c)
                    r2.i_2.J(locals, g4.i_2.e, c)
                    r2.i_2.w(c, keyHash, g4.i_2.g_2)
                    r2.i_2.F(c, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, c)
                    r1.e_2.e(m2.h(base, 8), c)
                    val btMod = t1_2.k(base, "puja_sdui_bhl2_faq_card_answer")
                    val cb = c.R()
                    // Selector 7 makes ThemeQueryFunction return typography.size12Weight3 as the
                    // answer's text style.
                    val style = if (cb == n_2.a) {
                        val nf = ThemeQueryFunction(7)
                        c.o0(nf); nf
                    } else cb
                    PujaUiUtils.ThemedText(rt, null, style as Function1<Any?, Any?>, btMod, accent, null, 0, false, 0, 0, null, c, 3456, 0, 2018)
                    c.q(true)
                }
                return Unit
            }
            else -> {
                // Composed modifier keyed on the window height and a remembered flag
                p3 as Int
                (p2 as s_2).let { c ->
                    val modifier = p1 as r_2
                    c.d0(41211440)
                    // Keeps only the low 32 bits of the Long from a() before converting. For
                    // example, 0x0000000100000320 gives 0x320, which is 800 and then 800.0f.
                    val src = (((c.k(m1_2.t) as w2_2) as d2_2).a() and 0xffffffffL).toInt().toFloat()
                    val latestOnToggle = r2.i_2.I(onToggle as Function0<*>, c)
                    val cb = c.R()
                    val fadeState = if (cb == n_2.a) {
                        val ns = r2.i_2.y(false)
                        c.o0(ns); ns
                    } else cb
                    val fs = fadeState as z0_2
                    val scope = u50.c_2.T(c)
                    val fv = fs.getValue() as Boolean
                    // Kotlin's or on Booleans does not short-circuit, so all three change checks
                    // run on every call. The DelayedFadeAction is rebuilt when any of scope,
                    // accent or latestOnToggle changed.
                    val sc = c.h(scope) or c.f(accent) or c.g(latestOnToggle)
                    val cb2 = c.R()
                    val effect = if (sc || cb2 == n_2.a) {
                        val nf = DelayedFadeAction(scope, accent, fs, latestOnToggle, null)
                        c.o0(nf); nf
                    } else cb2
                    r2.i_2.g(fv, scope, effect as Function2<Any?, Any?, Any?>, c)
                    val sc2 = c.d(src) or c.d(0.5f)
                    val cb3 = c.R()
                    val fmt = if (sc2 || cb3 == n_2.a) {
                        val nf = j1.t1_2(src, fs, 3)
                        c.o0(nf); nf
                    } else cb3
                    val result = d0_2.l(modifier, fmt as Function1<Any?, Any?>)
                    c.q(false)
                    return result
                }
            }
        }
    }
}

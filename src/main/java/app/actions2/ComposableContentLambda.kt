/*
 * Dispatches one three-argument invoke call to one of several composable bodies chosen by the
 * integer id, each casting the untyped arguments to the types it needs. Ids 0 through 3 and the
 * fallback branch draw content from the captured value, checking the changed flags first and
 * calling composer.X when the U check fails. Ids 4 and 5 build and return a modifier instead of
 * Unit. The secondary constructor always yields id 6, which falls through to the fallback branch,
 * where the value must be a String.
 */
package app.actions2

import android.graphics.drawable.Drawable
import app.icons.IconEntry
import app.markdown.LinkContext
import app.markdown.MarkdownHolder
import app.ui3.l0_2
import j1.u1_2
import j1.x1_2
import m3.g0_2
import androidx.compose.ui.graphics.Color as w_2
import app.compose3.k5_2
import app.compose3.o7_2
import app.compose3.p7_2
import app.compose3.r8_2
import app.compose3.t8_2
import r1.m2

/**
 * Composable lambdas grouped in one class: [id] selects the body and
 * [captured] holds the value the selected body closes over.
 */
class ComposableContentLambda(
    @JvmField val captured: Any?,
    @JvmField val id: Int,
) : j80.l_2 {

    // The link context is accepted but not retained.
    constructor(holder: MarkdownHolder, linkContext: LinkContext) : this(holder, 6)

    /**
     * Every branch casts captured, value, composerArg and changed without checks, so an id paired
     * with the wrong captured type fails with ClassCastException at the cast.
     */
    override fun invoke(value: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (id) {
            0 -> {
                val color = (value as w_2).a
                val composer = composerArg as r2.s_2
                var flags = (changed as Number).toInt()
                // Only when both bits of mask 6 are clear does the branch add its own bit: 4 if
                // composer.f(color) returns true, otherwise 2. For flags 0 with f true, flags
                // becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.f(color)) 2 else 4
                }
                // The second argument is false only when the 0x13 bits equal exactly 18: flags 18
                // gives false, while flags 4 gives 4, which is not 18, and so true.
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    // Shifting left by three and masking with 0x70 moves the low flag bits up, so
                    // flags 4 becomes 32.
                    TintedIcon.show((captured as IconEntry).icon, color, composer, (flags shl 3) and 0x70)
                } else {
                    composer.X()
                }
                Unit
            }
            1 -> {
                val composer = composerArg as r2.s_2
                val flags = (changed as Number).toInt()
                // No value argument is inspected here, so only the incoming changed bits matter:
                // flags 16 makes the second argument false, and flags 0 makes it true.
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val drawable = captured as Drawable
                    DrawableRenderer.INSTANCE.draw(drawable, composer, 48)
                } else {
                    composer.X()
                }
                Unit
            }
            2 -> {
                val scope = value as t8_2
                val composer = composerArg as r2.s_2
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    // Bit 8 chooses which composer check is applied to the scope: g when the bit
                    // is clear, i when it is set.
                    val scopeChanged = if ((flags and 8) == 0) composer.g(scope) else composer.i(scope)
                    flags = flags or if (!scopeChanged) 2 else 4
                }
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    // Only the bits of mask 0xe are forwarded, combined with 0x30000000, so flags
                    // 4 forwards 0x30000004.
                    r8_2.a(
                        scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        z2.e_2.d(-999924215, k5_2(captured as String, 0), composer),
                        composer, (flags and 0xe) or 0x30000000,
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            3 -> {
                val composer = composerArg as r2.s_2
                val flags = (changed as Number).toInt()
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    o7_2.c(captured as Function2<*, *, *>, composer, 0)
                } else {
                    composer.X()
                }
                Unit
            }
            4 -> {
                val modifier = value as f3.r_2
                val composer = composerArg as r2.s_2
                // This branch has no skip path, and each d0 call here is paired with the
                // composer.q(false) call made before the result is returned.
                composer.d0(-1541271084)
                val spec = captured as p7_2
                val token = q2.t_2.DefaultSpatial
                // Both states use the same spec lookup. firstState follows spec.b and secondState
                // follows spec.a, and only firstState's value feeds m2.t below.
                val firstState = j1.f_2.a(spec.b, o2.t_2.q(token, composer), null, composer, 0, 12)
                val secondState = j1.f_2.a(spec.a, o2.t_2.q(token, composer), null, composer, 0, 12)
                val sized = m2.y(m2.f(modifier, 1.0f), f3.c_2.g, 2)
                val stateChanged = composer.g(secondState)
                var remembered = composer.R()
                // The l0_2 object is rebuilt and stored through o0 only when g reports true or R
                // returns the r2.n_2.a object; otherwise the object R returned is reused.
                if (stateChanged || remembered === r2.n_2.a) {
                    remembered = l0_2(secondState, 17)
                    composer.o0(remembered)
                }
                val result = m2.t(
                    r1.e_2.s(sized, remembered as Function1<*, *>),
                    (firstState.getValue() as e5.f_2).a,
                )
                composer.q(false)
                result
            }
            5 -> {
                val modifier = value as f3.r_2
                val composer = composerArg as r2.s_2
                composer.d0(-1498516085)
                val spatialSpec = o2.t_2.q(q2.t_2.FastSpatial, composer)
                val effectsSpec = o2.t_2.q(q2.t_2.FastEffects, composer)
                val transition = captured as u1_2
                val converter = j1.e_2.j
                val currentState = transition.a
                val targetState = transition.d

                // Scale animates between 0.8 and 1.0
                val currentVisible = currentState.l1() as Boolean
                composer.d0(-1553362193)
                // Worked case: with current false and target true, the scale runs from 0.8 to 1.0,
                // and the alpha below runs from 0.0 to 1.0.
                val initialScale = if (currentVisible) 1.0f else 0.8f
                composer.q(false)
                val targetVisible = targetState.getValue() as Boolean
                composer.d0(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                composer.q(false)
                transition.f()
                composer.d0(386845748)
                composer.q(false)
                // spatialSpec drives the scale and effectsSpec drives the alpha, both on the same
                // transition and with the same converter.
                val scale = x1_2.c(transition, initialScale, targetScale, spatialSpec, converter, composer, 196608)

                // Alpha animates between 0 and 1
                val currentShown = transition.a.l1() as Boolean
                composer.d0(2073045083)
                val initialAlpha = if (currentShown) 1.0f else 0.0f
                composer.q(false)
                val targetShown = targetState.getValue() as Boolean
                composer.d0(2073045083)
                // The negated test gives the same mapping as initialAlpha: true maps to 1.0 and
                // false maps to 0.0.
                val targetAlpha = if (!targetShown) 0.0f else 1.0f
                composer.q(false)
                transition.f()
                composer.d0(-281714272)
                composer.q(false)
                val alpha = x1_2.c(transition, initialAlpha, targetAlpha, effectsSpec, converter, composer, 196608)

                // The animated scale is read twice and passed as two consecutive arguments,
                // followed by the alpha value.
                val result = g0_2.v(
                    modifier,
                    (scale.j.getValue() as Number).toFloat(),
                    (scale.j.getValue() as Number).toFloat(),
                    (alpha.j.getValue() as Number).toFloat(),
                    0.0f,
                    null,
                    131064,
                )
                composer.q(false)
                result
            }
            else -> {
                // Reached for every id outside 0 to 5, including 6 from the secondary constructor.
                val link = value as String
                val composer = composerArg as r2.s_2
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.g(link)) 2 else 4
                }
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    // Groups of the inlined link content, which emits nothing here
                    composer.d0(1643297092)
                    composer.q(false)
                    composer.d0(849471883)
                    composer.q(false)
                } else {
                    composer.X()
                }
                Unit
            }
        }
    }
}

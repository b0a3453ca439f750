/*
 * Routes a two-argument call to one of many bodies chosen by the integer [selector]. Each body
 * casts the two captured values to the types it expects and hands them, with the call's arguments,
 * to one target function. The constructors only store the captures and the selector, and some of
 * them fix the selector themselves. A caller must therefore pair each selector with captures of
 * matching types, or invoke fails with ClassCastException. In every body but selector 19 the first
 * argument is passed on as the composer and the second is only cast to Int; selector 19 instead
 * reads both arguments as ua0 values and forwards to a stored function.
 */
package app.ui

import paywall.model.k6_2
import paywall.model.o4_2
import paywall.model.r4_2
import paywall.model.z3_2
import paywall.model.x1_2
import paywall.model.x_2
import paywall.model.m0_2
import app.compose3.i8_2
import app.compose3.n6_2
import app.compose3.t_2
import kotlin.Unit

// One class for many composable lambdas; [selector] picks which body runs.
class ComposableLambdaWrapper : Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke: values 0 to 28 have their own branch, and any other value, 29
     * included, falls to the last one.
     */
    val selector: Int
    /**
     * Most branches set the lowest bit before passing it on, so 4 becomes 5 through changedBits or
     * 1. Branches 3, 5, 6, 16, 19 and 27 pass it unchanged as a separate argument instead.
     */
    val changedBits: Int
    /**
     * The types expected in both captures depend on selector, and nothing is checked until invoke
     * casts them.
     */
    val firstCapture: Any?
    val secondCapture: Any?

    constructor(
        changedBits: Int,
        firstCapture: Any?,
        secondCapture: v70.g,
        unused: Int,
        selector: Int,
    ) {
        // The Int named unused is not stored; only the caller's selector decides which branch
        // reads these captures.
        this.selector = selector
        this.changedBits = changedBits
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Stores the same fields as the first constructor with the first two parameters in a different
     * order; its f3.r_2 second capture fits the branches that cast secondCapture to f3.r_2.
     */
    constructor(
        firstCapture: Any?,
        changedBits: Int,
        secondCapture: f3.r_2,
        unused: Int,
        selector: Int,
    ) {
        this.selector = selector
        this.firstCapture = firstCapture
        this.changedBits = changedBits
        this.secondCapture = secondCapture
    }

    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        changedBits: Int,
        selector: Int,
    ) {
        // This is the general form: captures of any type and a selector chosen by the caller.
        this.selector = selector
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.changedBits = changedBits
    }

    constructor(
        firstCapture: List<*>,
        secondCapture: Function1<*, *>,
        changedBits: Int,
    ) {
        // Stores the parameters crosswise, the list in secondCapture and the function in
        // firstCapture, which is the layout branch 10 reads back. Swapping them here without
        // changing branch 10 would make both of its casts fail.
        this.selector = 10
        this.secondCapture = firstCapture
        this.firstCapture = secondCapture
        this.changedBits = changedBits
    }

    constructor(
        firstCapture: n6_2,
        secondCapture: f3.r_2,
        changedBits: Int,
    ) {
        // Fixes selector 13, whose branch casts firstCapture to n6_2 and secondCapture to f3.r_2,
        // the types this constructor accepts.
        this.selector = 13
        // reads the shared singleton, which initializes its holder class
        o2.v0_2.a
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.changedBits = changedBits
    }

    constructor(
        firstCapture: qu.c_2,
        secondCapture: f3.r_2,
        unused: Int,
        changedBits: Int,
    ) {
        // Fixes selector 6. The Int named unused is dropped and the last Int becomes changedBits,
        // which branch 6 passes unchanged as its final argument.
        this.selector = 6
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.changedBits = changedBits
    }

    constructor(
        firstCapture: wp.l2_2,
        secondCapture: Function1<*, *>,
        changedBits: Int,
    ) {
        // Fixes selector 2, whose branch reads firstCapture as wp.l2_2 and secondCapture as a
        // Function1, matching these parameters.
        this.selector = 2
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.changedBits = changedBits
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Reads changedBits once, then dispatches on selector. Each cast throws when a capture or
        // argument lacks the type its branch expects, and casting a null p2 to Int fails as well.
        val changedBits = this.changedBits
        when (selector) {
            0 -> {
                val contentAnnotations = firstCapture as r4.h
                val annotations = secondCapture as List<*>
                val composer = p1 as r2.o_2
                p2 as Int
                l_2.a(contentAnnotations, annotations, composer, r2.i_2.N(changedBits or 1))
            }
            1 -> {
                val title = firstCapture as String
                val onClick = secondCapture as Function0<*>
                val composer = p1 as r2.o_2
                p2 as Int
                ax.u0_2.b(r2.i_2.N(changedBits or 1), title, onClick, composer)
            }
            2 -> {
                val overlayData = firstCapture as wp.l2_2
                val onSelect = secondCapture as Function1<*, *>
                val composer = p1 as r2.o_2
                p2 as Int
                val changed = r2.i_2.N(changedBits or 1)
                // Unlike the other branches, this call gets an extra fixed value, f3.o_2.b,
                // between the captures and the composer.
                cq.d_2.a(overlayData, onSelect, f3.o_2.b, composer, changed)
            }
            3 -> {
                val action1 = firstCapture as gv.s0_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                // changedBits goes in as an ordinary argument, and the final argument is built
                // from the constant 1 rather than from changedBits.
                ev.b_2.e(action1, changedBits, modifier, composer, r2.i_2.N(1))
            }
            4 -> {
                val uiModel = firstCapture as gn.s_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                gn.e_2.c(uiModel, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            5 -> {
                val failureEvent = firstCapture as sq.e_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                gq.n_2.b(failureEvent, changedBits, modifier, composer, r2.i_2.N(1))
            }
            6 -> {
                val contentPadding = firstCapture as qu.c_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                // Here changedBits is the last argument, after the value built from 1.
                androidx.room.p0_2.k(contentPadding, modifier, composer, r2.i_2.N(1), changedBits)
            }
            7 -> {
                val model = firstCapture as j1.u1_2
                val composer = p1 as r2.o_2
                p2 as Int
                // secondCapture is passed without a cast, so its type is left to model.a to
                // handle.
                model.a(secondCapture, composer, r2.i_2.N(changedBits or 1))
            }
            8 -> {
                val gradientUiModel = firstCapture as jp.s_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                ry.b_2.c(gradientUiModel, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            9 -> {
                val item = firstCapture as t1.w_2
                val onClick = secondCapture as Function0<*>
                val composer = p1 as r2.o_2
                p2 as Int
                js.a0_2.a(item, onClick, composer, r2.i_2.N(changedBits or 1))
            }
            10 -> {
                val list = secondCapture as List<*>
                val content = firstCapture as Function1<*, *>
                val composer = p1 as r2.o_2
                p2 as Int
                jw.a_2.g(list, content, composer, r2.i_2.N(changedBits or 1))
            }
            11 -> {
                val modifier = firstCapture as f3.r_2
                val actions = secondCapture as Function1<*, *>
                val composer = p1 as r2.o_2
                p2 as Int
                l1.m_2.b(modifier, actions, composer, r2.i_2.N(changedBits or 1))
            }
            12 -> {
                val item = firstCapture as os.g2_2
                val onValueChange = secondCapture as Function1<*, *>
                val composer = p1 as r2.o_2
                p2 as Int
                ls.a3_2.d(item, onValueChange, composer, r2.i_2.N(changedBits or 1))
            }
            13 -> {
                val onClick = firstCapture as n6_2
                val modifier = secondCapture as f3.r_2
                // reads the shared singleton, which initializes its holder class
                o2.v0_2.a
                val composer = p1 as r2.o_2
                p2 as Int
                t_2.c(onClick, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            14 -> {
                val style = firstCapture as r4.t0_2
                val content = secondCapture as Function2<*, *, *>
                val composer = p1 as r2.o_2
                p2 as Int
                i8_2.a(style, content, composer, r2.i_2.N(changedBits or 1))
            }
            15 -> {
                val birthdayEntity = firstCapture as ua0.u0_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                ox.s0_2.j(birthdayEntity, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            16 -> {
                val action1 = firstCapture as kr.p0_2
                val onClick = secondCapture as Function0<*>
                val composer = p1 as r2.o_2
                p2 as Int
                // Passes changedBits first and builds the final argument from the constant 65.
                ec0.x_2.n(changedBits, action1, onClick, composer, r2.i_2.N(65))
            }
            17 -> {
                val annotatedstring = firstCapture as r2.w1_2
                val data = secondCapture as Function2<*, *, *>
                val composer = p1 as r2.o_2
                p2 as Int
                r2.i_2.a(annotatedstring, data, composer, r2.i_2.N(changedBits or 1))
            }
            18 -> {
                val inlinecontent = firstCapture as Array<r2.w1_2>
                val data = secondCapture as Function2<*, *, *>
                val composer = p1 as r2.o_2
                p2 as Int
                r2.i_2.b(inlinecontent, data, composer, r2.i_2.N(changedBits or 1))
            }
            19 -> {
                // This branch gets no composer. p1 and p2 are cast to ua0 types, which fails at
                // once on a wrong type, but only cards and changedBits reach onFailure.
                val onFailure = firstCapture as Function2<Any?, Any?, Any?>
                val cards = secondCapture as ua0.c_2
                val cta = p1 as ua0.k_2
                val action = p2 as ua0.b1_2
                onFailure.invoke(cards, changedBits)
            }
            20 -> {
                val holder = firstCapture as kn.h
                val row = secondCapture as Function2<*, *, *>
                val composer = p1 as r2.o_2
                p2 as Int
                rm.v1_2.b(holder, row, composer, r2.i_2.N(changedBits or 1))
            }
            21 -> {
                val result = firstCapture as x_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                rt.c_2.c(result, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            22 -> {
                val success = firstCapture as m0_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                rt.p_2.b(success, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            23 -> {
                val storyUiModel = firstCapture as x1_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                rt.u_2.h(storyUiModel, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            24 -> {
                val stories = firstCapture as z3_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                rt.a0_2.b(stories, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            25 -> {
                val groupModel = firstCapture as o4_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                rt.a_2.b(groupModel, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            26 -> {
                val groups = firstCapture as r4_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                rt.d0_2.b(groups, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            27 -> {
                val onClick = firstCapture as ua0.u0_2
                val modifier = secondCapture as z2.d_2
                val composer = p1 as r2.o_2
                p2 as Int
                // Builds the last argument from the constant 449 and puts changedBits first.
                // secondCapture is cast to z2.d_2 here, not to f3.r_2.
                rt.g0_2.a(changedBits, onClick, modifier, composer, r2.i_2.N(449))
            }
            28 -> {
                val onMoreClick = firstCapture as k6_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                rt.l0_2.a(onMoreClick, modifier, composer, r2.i_2.N(changedBits or 1))
            }
            else -> {
                // Reached for selector 29 and for any value that has no branch of its own.
                val onBack = firstCapture as ot.n6_2
                val modifier = secondCapture as f3.r_2
                val composer = p1 as r2.o_2
                p2 as Int
                rt.n0_2.b(onBack, modifier, composer, r2.i_2.N(changedBits or 1))
            }
        }
        // Every branch that does not throw ends here, so the result is always Unit.
        return Unit
    }
}

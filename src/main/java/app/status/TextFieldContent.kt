/*
 * Implements a three-argument callable that decorates a text field. It receives the inner field, a
 * composer and a change-flags Int, and mode, fixed at construction, picks one of two layouts. Mode
 * 0 builds a padded row holding a weighted box for the placeholder, then passes the inner field to
 * i1.x0_2.t. Any other mode builds one padded box and invokes the inner field inside it directly.
 * Both modes read padding from ThemeLocals.LocalSpacing and gate all building on the flags test.
 */
package app.status

import app.spacing.Spacing
import net.norvilor.ThemeLocals
import app.typography.TextStyles
import app.compose3.i8_2

/**
 * Decoration box for a text field: while [label] is empty, [text] is shown in [color]
 * with the placeholder style of [style] behind the inner text field.
 */
class TextFieldContent(
    val label: String,
    val style: TextStyles,
    val text: String,
    val color: Long,
    val mode: Int
) : j80.l_2<Any?, Any?, Any?, Any?> {
    /**
     * The three inputs are cast to Function2, r2.o_2 and Int, so arguments of any other type throw
     * ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        return when (mode) {
            0 -> {
                val innerTextField = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as r2.o_2
                var changed = o3 as Int
                // Bits 1 and 2 (mask 6) both clear means no state is known for innerTextField yet.
                // It then ORs in 4 when i(innerTextField) returns true and 2 otherwise, so
                // changed=0 becomes 2 or 4.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as r2.s_2).i(innerTextField)) 4 else 2
                }
                // 0x13 is 19 (bits 1, 2 and 16), and the test is false only when bits 2 and 16 are
                // set and bit 1 is clear. For example, changed=18 gives false, while changed=20
                // (4|16) gives 16 and true.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as r2.s_2
                // The lowest bit of changed and shouldCompose both go to U, and its result picks
                // between building the layout and calling X.
                if (composerImpl.U(changed and 1, shouldCompose)) {
                    val fillModifier = r1.m2.d(f3.o_2.b, 1.0f)
                    val spacingLocal = ThemeLocals.LocalSpacing
                    // horizontal() and vertical() are read fresh from the spacing local for each
                    // axis.
                    val paddedModifier = r1.e_2.y(
                        fillModifier,
                        (composerImpl.k(spacingLocal) as Spacing).horizontal(),
                        (composerImpl.k(spacingLocal) as Spacing).vertical()
                    )
                    val verticalAlignment = f3.c_2.k
                    val startArrangement = r1.k_2.a
                    // Row with spaced children around the field
                    val rowPolicy = r1.f2_2.a(
                        r1.k_2.i((composerImpl.k(spacingLocal) as Spacing).vertical()),
                        verticalAlignment,
                        composerImpl,
                        48
                    )
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = f3.a_2.c(paddedModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    // The S branch and the five setter calls after it run in this order, and the
                    // box below repeats them in the same order.
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(rowPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(rowLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, rowKeyHash, setKeyHash)
                    val applyModifierUpdate = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyModifierUpdate)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(rowModifier, setModifier, composerImpl)
                    // Checks the weight literal before it reaches r1.n1_2. With 1.0f the message
                    // call is not reached.
                    if (!(1.0f > 0.0)) {
                        s1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Box that takes the remaining width of the row
                    val weightModifier = r1.n1_2(1.0f, true)
                    val boxPolicy = r1.q_2.d(f3.c_2.d, false)
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxModifier = f3.a_2.c(weightModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(boxPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(boxLocals, setLocals, composerImpl)
                    // Uses the same key-hash and modifier-update setters as the row, but through
                    // i1.x0_2.v instead of separate w and F calls.
                    i1.x0_2.v(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyModifierUpdate)
                    r2.i_2.J(boxModifier, setModifier, composerImpl)
                    // Only a zero-length label shows the placeholder; a label of " " counts as
                    // non-empty.
                    if (label.length == 0) {
                        // Each branch passes its own constant to d0 and closes with q(false), the
                        // empty else branch included, so both paths stay paired.
                        composerImpl.d0(-1798326545)
                        val placeholderStyle = style.placeholderStyle()
                        // Apart from the trailing ints, this differs from the other mode's call
                        // only in the 12th and 14th arguments: 2 and 1 here, 0 and 0 there.
                        i8_2.b(
                            text, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            placeholderStyle, composerImpl, 0, 24960, 110586
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1798018343)
                        composerImpl.q(false)
                    }
                    // 0xe keeps bits 1 to 3, the part of changed computed for innerTextField
                    // above, so changed=20 passes 4.
                    i1.x0_2.t(changed and 0xe, innerTextField, composerImpl, true, true)
                } else {
                    // Reached when U returns false, so nothing above is built.
                    composerImpl.X()
                }
                Unit
            }

            else -> {
                // Every mode other than 0 lands here, so 1 and -5 behave the same.
                val innerTextField = o1 as Function2<Any?, Any?, Any?>
                val composer = o2 as r2.o_2
                var changed = o3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as r2.s_2).i(innerTextField)) 4 else 2
                }
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(changed and 1, shouldCompose)) {
                    val fillModifier = r1.m2.d(f3.o_2.b, 1.0f)
                    val spacingLocal = ThemeLocals.LocalSpacing
                    val paddedModifier = r1.e_2.y(
                        fillModifier,
                        (composerImpl.k(spacingLocal) as Spacing).horizontal(),
                        (composerImpl.k(spacingLocal) as Spacing).vertical()
                    )
                    // The box gets paddedModifier itself, with no row or weight around it.
                    val boxPolicy = r1.q_2.d(f3.c_2.d, false)
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxModifier = f3.a_2.c(paddedModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(boxPolicy, g4.i_2.f, composerImpl)
                    r2.i_2.J(boxLocals, g4.i_2.e, composerImpl)
                    // The key-hash and modifier-update setters are called directly here instead of
                    // through i1.x0_2.v.
                    r2.i_2.w(composerImpl, boxKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composerImpl, g4.i_2.h_2)
                    r2.i_2.J(boxModifier, g4.i_2.d, composerImpl)
                    if (label.length == 0) {
                        composerImpl.d0(1432342719)
                        val placeholderStyle = style.placeholderStyle()
                        i8_2.b(
                            text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            placeholderStyle, composerImpl, 0, 0, 131066
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(1432588704)
                        composerImpl.q(false)
                    }
                    // The inner field is invoked in place with the masked bits, and q(true)
                    // follows it.
                    innerTextField.invoke(composerImpl, changed and 0xe)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
                Unit
            }
        }
    }
}

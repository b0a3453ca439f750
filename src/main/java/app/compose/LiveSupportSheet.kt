/*
 * Builds the live support bottom sheet and its close button by calling the Composer API directly.
 * LiveSupportSheet packs a changed-or-not bit pair for each of its seven parameters into one mask.
 * When U accepts that mask, it passes onDismiss, a tagged modifier, a sheet state, a shape and two
 * lambdas wrapped by z2.e_2.d (CloseButtonLambda and SheetContentLambda) to g3_2.a. Otherwise it
 * calls X. CloseButton uses the same pattern and emits two nested layout nodes whose inner
 * modifier carries onDismiss. Both end by handing a lambda built from their original arguments to
 * the scope from v(), if there is one.
 */
package app.compose

import app.compose.lambdas.x0_2
import androidx.compose.ui.Modifier as r_2
import h4.t1_2
import app.graphics2.g0_2
import app.graphics2.w_2
import app.compose3.g3_2
import app.compose3.o5_2
import app.compose3.y1_2
import layout2.m2
import layout2.q_2
import androidx.compose.runtime.Composer as o_2
import app.compose4.q1_2
import app.compose4.s_2
import app.compose4.x1_2
import supportmodel.SupportSheetKind
import supportsession.SupportSession
import app.util2.AppHelpers
import app.util6.p_2

/**
 * Reused as the size of the sheet shape's first two corners in LiveSupportSheet.
 */
@JvmField
val SheetPadding: Float = 24f

@JvmField
val SheetSpacing: Float = 32f

@JvmField
val IconSize: Float = 18f

@JvmField
val CornerRadius: Float = 64f

@JvmField
val DividerHeight: Float = 4f

@JvmField
val ChipBackgroundColor: Long = g0_2.e(4293257195L)

@JvmField
val ScrimColor: Long = w_2.c(w_2.b, 0.6f)

/**
 * Shows the live support bottom sheet.
 */
fun LiveSupportSheet(
    sheet: SupportSheetKind,
    session: SupportSession?,
    label: String?,
    onOrderChipClick: j80.l_2,
    onRetry: () -> Unit,
    onCtaClick: Function2<*, *, *>,
    onDismiss: () -> Unit,
    composer: o_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.f0(-610035367)
    // Each parameter takes its own two-bit slot (4/2, 32/16, and so on), setting the higher bit
    // when the check returns true and the lower bit when it returns false.
    val dirty = changed or (if (composerImpl.e(sheet.ordinal)) 4 else 2) or
        (if (composerImpl.g(session)) 32 else 16) or
        (if (composerImpl.g(label)) 256 else 128) or
        (if (composerImpl.i(onOrderChipClick)) 2048 else 1024) or
        (if (composerImpl.i(onRetry)) 16384 else 8192) or
        (if (composerImpl.i(onCtaClick)) 131072 else 65536)
    val dirtyAll = (if (composerImpl.i(onDismiss)) 1048576 else 524288) or dirty
    // For example, if all seven checks return false and changed is 0, dirtyAll is
    // 2+16+128+1024+8192+65536+524288 = 599186. The masked value then equals 599186, so U's second
    // argument is false.
    if (composerImpl.U(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
        val sheetState: o5_2 = g3_2.f(true, null, composerImpl, 6, 2)
        val cornerRadius = SheetPadding
        // Passes SheetPadding to the first two corner arguments and 0f to the other two.
        val shape: z1.g = z1.h.d(cornerRadius, cornerRadius, 0f, 0f, 12)
        g3_2.a(
            onDismiss,
            t1_2.k(AppHelpers.transformModifier(f3.o_2.b), "live_support_sheet"),
            sheetState,
            0f,
            false,
            shape,
            w_2.g,
            0L,
            0f,
            0L,
            z2.e_2.d(-1065251826, CloseButtonLambda(0, onDismiss), composerImpl),
            null,
            null,
            z2.e_2.d(
                1319413563,
                SheetContentLambda(shape, session, onRetry, sheet, label, onOrderChipClick, onCtaClick),
                composerImpl
            ),
            composerImpl,
            dirtyAll shr 18 and 0xe or 0x180000,
            3078,
            7064
        )
    } else {
        composerImpl.X()
    }
    val scope: x1_2? = composerImpl.v()
    if (scope != null) {
        // Receives the incoming changed value, not dirtyAll, together with all seven original
        // arguments.
        scope.d = LiveSupportSheetRestart(sheet, session, label, onOrderChipClick, onRetry, onCtaClick, onDismiss, changed)
    }
}

/**
 * Round close button that calls [onDismiss] when clicked.
 */
fun CloseButton(onDismiss: () -> Unit, composer: o_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.f0(1554625764)
    val dirty = (if (composerImpl.i(onDismiss)) 4 else 2) or changed
    // With changed 0 and a false check, dirty is 2, so (2 and 3) equals 2 and U's second argument
    // is false.
    if (composerImpl.U(dirty and 1, (dirty and 3) != 2)) {
        val modifier = f3.o_2.b
        val outerModifier: r_2 = r1.e_2.B(m2.f(modifier, 1.0f), 0f, 24f, 0f, 16f, 5)
        val alignment: f3.j_2 = f3.c_2.e
        val outerPolicy: x0_2 = q_2.d(alignment, false)
        val outerHash = composerImpl.T.hashCode()
        val outerLocals: q1_2 = composerImpl.m()
        val outerMaterialized: r_2 = f3.a_2.c(outerModifier, composerImpl)
        val nodeFactory: g4.h = g4.i_2.b
        composerImpl.h0()
        // S chooses between creating the node with l(nodeFactory) and calling r0(); the same
        // branch is repeated for the inner node.
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        val setPolicy: g4.g = g4.i_2.f
        // Policy, locals, hash and materialized modifier are applied in this order for the outer
        // node, and the inner node repeats the same order.
        r2.i_2.J(outerPolicy, setPolicy, composerImpl)
        val setLocals: g4.g = g4.i_2.e
        r2.i_2.J(outerLocals, setLocals, composerImpl)
        val setHash: g4.g = g4.i_2.g_2
        r2.i_2.w(composerImpl, outerHash, setHash)
        val hashUpdate: g4.d_2 = g4.i_2.h_2
        r2.i_2.F(composerImpl, hashUpdate)
        val setModifier: g4.g = g4.i_2.d
        r2.i_2.J(outerMaterialized, setModifier, composerImpl)
        val backgroundModifier: r_2 = l1.m_2.g(j3.g.c(m2.p(modifier, SheetSpacing), z1.h.a), ScrimColor, g0_2.b)
        val remembered = composerImpl.R()
        val buttonModifier: r_2 = t1_2.k(
            rm.s_2.C(
                backgroundModifier,
                (if (remembered == r2.n_2.a) i1.x0_2.r(composerImpl) else remembered) as p1.k_2,
                false,
                onDismiss,
                composerImpl,
                dirty shl 15 and 0x70000 or 0x1b0,
                12
            ),
            "live_support_sheet_close_button"
        )
        val innerPolicy: x0_2 = q_2.d(alignment, false)
        val innerHash = composerImpl.T.hashCode()
        val innerLocals: q1_2 = composerImpl.m()
        val innerMaterialized: r_2 = f3.a_2.c(buttonModifier, composerImpl)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(innerPolicy, setPolicy, composerImpl)
        r2.i_2.J(innerLocals, setLocals, composerImpl)
        i1.x0_2.v(innerHash, composerImpl, setHash, composerImpl, hashUpdate)
        r2.i_2.J(innerMaterialized, setModifier, composerImpl)
        val icon: t3.f_2 = ed.a_2.y()
        val description = p_2.L(wm.n_2.b(), composerImpl)
        val tint = w_2.d
        y1_2.b(icon, description, t1_2.k(m2.p(modifier, IconSize), "live_support_sheet_ic_close"), tint, composerImpl, 3456, 0)
        // Called twice, once for each of the two nodes opened above.
        composerImpl.q(true)
        composerImpl.q(true)
    } else {
        composerImpl.X()
    }
    val scope: x1_2? = composerImpl.v()
    if (scope != null) {
        // Built with the original changed value and 1, through the three-argument constructor,
        // unlike the two-argument form used inside LiveSupportSheet.
        scope.d = CloseButtonLambda(onDismiss, changed, 1)
    }
}

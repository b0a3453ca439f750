/*
 * Builds the body of an exit confirmation dialog in two stages picked by caseIndex. Case 0 looks
 * up a shape and a color and hosts a surface whose content is a new ExitDialogContent with case 1
 * and the same onExit and state. Case 1 lays out a column with a title, a message and a row
 * holding a "no" button and a "yes" button. Each callback is read back with R() and replaced, then
 * handed to o0, when it equals r2.n_2.a. So a callback is only rebuilt when that check or its key
 * demands it.
 */
package app.ui2

import app.callbacks.TextLayoutCallback
import text.AppText
import app.resources.AppStrings
import app.state.StateCallback
import app.theme.DefaultAppTheme
import net.norvilor.ThemeLocals

class ExitDialogContent(val onExit: () -> Any?, val state: r2.z0_2<Any?>, val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val state = this.state
        val onExit = this.onExit
        when (this.caseIndex) {
            0 -> {
                val composer = first as r2.o_2
                val flags = second as Int
                // flags 2 gives false here, while flags 0 or 3 give true; the result and bit 0
                // decide whether the body runs or X() is called.
                val changed = (flags and 3) != 2
                val impl = composer as r2.s_2
                if (impl.U(flags and 1, changed)) {
                    val shape = (impl.k(o2.h5_2.a) as o2.f5_2).e
                    val color = (impl.k(o2.o0_2.a) as o2.m0_2).p
                    // dialog surface hosting the content built by case 1
                    o2.c7_2.a(
                        h4.t1_2.k(f3.o_2.b, "app_exit_dialog"), shape, color, 0L, 6f, 0.0f, null,
                        z2.e_2.d(-1929500683, ExitDialogContent(onExit, state, 1), impl), impl, 12607494, 104
                    )
                } else {
                    impl.X()
                }
            }
            else -> {
                val composer = first as r2.o_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val impl = composer as r2.s_2
                if (impl.U(flags and 1, changed)) {
                    val padding = 24f
                    val modifier = f3.o_2.b
                    val columnModifier = r1.e_2.A(modifier, padding, padding, padding, 12)
                    val columnPolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, impl, 0)
                    // The hash of impl.T is taken before the node starts, and it is applied
                    // through setHash and applyHash below.
                    val columnHash = impl.T.hashCode()
                    val columnLocals = impl.m()
                    val columnMaterialized = f3.a_2.c(columnModifier, impl)
                    val constructor = g4.i_2.b
                    // column node: title, message and the button row
                    impl.h0()
                    // impl.S selects between l(constructor) and r0(); the four setters that follow
                    // run in either case.
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.r0()
                    }
                    // The setters are applied in the order measure policy, locals, hash, then
                    // modifier, and the row below reuses the same lambdas in that order.
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(columnPolicy, setMeasurePolicy, impl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(columnLocals, setLocals, impl)
                    val setHash = g4.i_2.g_2
                    r2.i_2.w(impl, columnHash, setHash)
                    val applyHash = g4.i_2.h_2
                    r2.i_2.F(impl, applyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(columnMaterialized, setModifier, impl)

                    // The title comes from AppStrings.exitDialogTitle.value, cast to ec0.e0_2; a
                    // value of another type fails here.
                    val title = xb.p_2.L(AppStrings.exitDialogTitle.value as ec0.e0_2, impl)
                    val themeLocal = ThemeLocals.localAppTheme
                    impl.k(themeLocal) as DefaultAppTheme
                    // Both text colors are taken from DefaultAppTheme.colors, and the value
                    // returned by impl.k(themeLocal) is only used for its cast.
                    val colors = DefaultAppTheme.colors
                    val titleColor = colors.textPrimary
                    val titleModifier = h4.t1_2.k(modifier, "app_navigate_to_tab_app_exit_dialog_title")
                    var titleCallback = impl.R()
                    val empty = r2.n_2.a
                    if (titleCallback == empty) {
                        titleCallback = TextLayoutCallback(28)
                        impl.o0(titleCallback)
                    }
                    AppText.Text(title, null, titleCallback as (Any?) -> Any?, titleModifier, titleColor, null, 0, false, 0, 0, null, impl, 3456, 0, 2018)

                    val message = xb.p_2.L(AppStrings.exitDialogMessage.value as ec0.e0_2, impl)
                    impl.k(themeLocal) as DefaultAppTheme
                    val messageColor = colors.textPrimary
                    // 16 is used as the top padding of the message and of the button row, so both
                    // sit 16 below what precedes them.
                    val spacing = 16f
                    val messageModifier = h4.t1_2.k(
                        r1.e_2.B(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                        "app_navigate_to_tab_app_exit_dialog_message"
                    )
                    var messageCallback = impl.R()
                    if (messageCallback == empty) {
                        messageCallback = TextLayoutCallback(29)
                        impl.o0(messageCallback)
                    }
                    AppText.Text(message, null, messageCallback as (Any?) -> Any?, messageModifier, messageColor, null, 0, false, 0, 0, null, impl, 3456, 0, 2018)

                    // The row modifier combines r1.m2.f with factor 1.0f and a top padding of 16,
                    // mirroring the message's spacing.
                    val rowModifier = r1.e_2.B(r1.m2.f(modifier, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13)
                    val rowPolicy = r1.f2_2.a(r1.k_2.b, f3.c_2.j, impl, 6)
                    val rowHash = impl.T.hashCode()
                    val rowLocals = impl.m()
                    val rowMaterialized = f3.a_2.c(rowModifier, impl)
                    // row node holding the two buttons
                    impl.h0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.r0()
                    }
                    r2.i_2.J(rowPolicy, setMeasurePolicy, impl)
                    r2.i_2.J(rowLocals, setLocals, impl)
                    // The row applies its hash through a single i1.x0_2.v call that receives both
                    // setHash and applyHash.
                    i1.x0_2.v(rowHash, impl, setHash, impl, applyHash)
                    r2.i_2.J(rowMaterialized, setModifier, impl)

                    var onNo = impl.R()
                    if (onNo == empty) {
                        // onNo depends only on state, so once stored it is reused and is not keyed
                        // on anything.
                        onNo = StateCallback(state, 14)
                        impl.o0(onNo)
                    }
                    o2.t_2.m(onNo as () -> Any?, h4.t1_2.k(modifier, "app_exit_dialog_cta_no"), false, null, null, null, ExitDialogLambdas.noContent, impl, 805306422, 508)
                    val exitChanged = impl.g(onExit)
                    var onYes = impl.R()
                    // onYes is rebuilt whenever impl.g(onExit) reports a change, so the "yes"
                    // button always wraps the current onExit and not a stale one.
                    if (exitChanged || onYes == empty) {
                        onYes = ExitDialogAction(onExit, state, 0)
                        impl.o0(onYes)
                    }
                    o2.t_2.m(onYes as () -> Any?, h4.t1_2.k(modifier, "app_exit_dialog_cta_yes"), false, null, null, null, ExitDialogLambdas.yesContent, impl, 805306416, 508)
                    // The two q(true) calls match the two h0() calls made for the column and the
                    // row.
                    impl.q(true)
                    impl.q(true)
                } else {
                    impl.X()
                }
            }
        }
        return Unit
    }
}

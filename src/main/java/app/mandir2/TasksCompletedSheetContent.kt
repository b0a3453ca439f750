package app.mandir2

import app.ralmeto.ui.UnitAction
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.components.AppComponentsKt
import app.components.RiveAnimationKt
import app.components.SparkleFit
import app.mandir.SequentialRunAction
import app.icons.IconsKt
import app.strings.MonthColors
import app.text.ComposeStringKt

/**
 * Sheet body shown when every task is done, a close button, an animated art panel with the
 * "completed/total" count and subtitle, then a share button and a "come back" link.
 */
class TasksCompletedSheetContent(
    val onClose: () -> Unit,
    image: r2.z0_2<ByteArray?>,
    val completedCount: Int,
    val totalCount: Int,
    val onShareClick: () -> Unit,
    val onComeBackClick: () -> Unit,
) : j80.l_2 {
    val image: r2.d3_2<ByteArray?> = image

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val columnScope = scope as r1.x_2
        val composer = composerArg as r2.s_2
        val changed = changedArg as Int
        // Skips all emission when nothing this lambda reads has changed and the composer allows
        // skipping, falling through to composer.X() instead.
        if (composer.U(changed and 1, (changed and 17) != 16)) {
            val modifierCompanion = f3.o_2.b
            val modifier4 = r1.m2.f(modifierCompanion, 1.0f)
            val b = f3.c_2.v
            val arrangement2 = r1.k_2.c
            val f = r1.v_2.a(arrangement2, b, composer, 48)
            // Each layout node below repeats the same sequence: read the key hash and composition
            // map, start the node, create it when inserting or reuse it otherwise, then set its
            // policy, map, key and modifier.
            val i2 = java.lang.Long.hashCode(composer.T)
            val compositionMap = composer.m()
            val modifier4c = f3.a_2.c(modifier4, composer)
            composer.h0()
            if (composer.S) {
                composer.l(g4.i_2.b)
            } else {
                composer.r0()
            }
            r2.i_2.J(f, g4.i_2.f, composer)
            r2.i_2.J(compositionMap, g4.i_2.e, composer)
            r2.i_2.w(composer, i2, g4.i_2.g_2)
            r2.i_2.F(composer, g4.i_2.h_2)
            r2.i_2.J(modifier4c, g4.i_2.d, composer)
            val dp = 16f
            val modifierC = j3.g.c(r1.m2.p(r1.e_2.y(modifierCompanion, dp, 10f), 32f), z1.h.a)
            val backgroundColor = 3860668709L
            val modifierG = l1.m_2.g(modifierC, m3.g0_2.e(backgroundColor), m3.g0_2.b)
            val onClose = this.onClose
            // The close wrapper is rebuilt only when onClose changes identity, so recompositions
            // with the same callback keep the remembered action.
            val zInvalid = composer.g(onClose)
            var next = composer.R()
            val empty = r2.n_2.a
            if (zInvalid || next === empty) {
                val actionWrapper = UnitAction(20, onClose)
                composer.o0(actionWrapper)
                next = actionWrapper
            }
            // The test tag is applied outside the clickable so tests target the whole tappable
            // circle, not just the icon.
            val modifierK = h4.t1_2.k(
                AppComponentsKt.clickable(modifierG, null, false, next as Function0<Unit>, composer, 0, 15),
                "mandir_tasks_completed_close_button"
            )
            val i4 = f3.c_2.e
            val boxD = r1.q_2.d(i4, false)
            val i6 = java.lang.Long.hashCode(composer.T)
            val compositionMap2 = composer.m()
            val modifierC2 = f3.a_2.c(modifierK, composer)
            composer.h0()
            if (composer.S) {
                composer.l(g4.i_2.b)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxD, g4.i_2.f, composer)
            r2.i_2.J(compositionMap2, g4.i_2.e, composer)
            i1.x0_2.v(i6, composer, g4.i_2.g_2, composer, g4.i_2.h_2)
            r2.i_2.J(modifierC2, g4.i_2.d, composer)
            val ic_close = IconsKt.closeIcon()
            val contentColor = m3.w_2.d
            // The close icon is fixed at 18 dp inside a 32 dp circle, leaving it centred with 7 dp
            // on each side.
            val modifierK2 = h4.t1_2.k(
                r1.m2.p(modifierCompanion, 18f),
                "mandir_tasks_completed_sheet_ic_close"
            )
            o2.y1_2.b(
                ic_close,
                null,
                modifierK2,
                contentColor,
                composer,
                3504,
                0
            )
            // Two closes end the close-button box and its clipped container before the art panel
            // opens.
            composer.q(true)
            composer.q(true)
            var modifierF = r1.m2.f(modifierCompanion, 1.0f)
            modifierF = r1.m2.h(modifierF, MediaCarouselPayload.height)
            val modifierF2 = l1.m_2.f(modifierF, MediaCarouselPayload.brush, MediaCarouselPayload.shape, 4)
            val modifierC3 = j3.g.c(modifierF2, MediaCarouselPayload.shape)
            val centerH = f3.c_2.a
            val boxD2 = r1.q_2.d(centerH, false)
            val i7 = java.lang.Long.hashCode(composer.T)
            val compositionMap3 = composer.m()
            val modifierC4 = f3.a_2.c(modifierC3, composer)
            composer.h0()
            if (composer.S) {
                composer.l(g4.i_2.b)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxD2, g4.i_2.f, composer)
            r2.i_2.J(compositionMap3, g4.i_2.e, composer)
            i1.x0_2.v(i7, composer, g4.i_2.g_2, composer, g4.i_2.h_2)
            r2.i_2.J(modifierC4, g4.i_2.d, composer)
            val alignment2 = f3.c_2.b
            val boxScope = r1.t_2.a
            val modifierB = boxScope.b(modifierCompanion, alignment2)
            val dp2 = 24f
            val modifierP = r1.m2.p(
                r1.e_2.B(modifierB, 0.0f, dp2, 0.0f, 0.0f, 13),
                MediaCarouselPayload.artSize
            )
            val boxD3 = r1.q_2.d(i4, false)
            val i8 = java.lang.Long.hashCode(composer.T)
            val compositionMap4 = composer.m()
            val modifierC5 = f3.a_2.c(modifierP, composer)
            composer.h0()
            if (composer.S) {
                composer.l(g4.i_2.b)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxD3, g4.i_2.f, composer)
            r2.i_2.J(compositionMap4, g4.i_2.e, composer)
            i1.x0_2.v(i8, composer, g4.i_2.g_2, composer, g4.i_2.h_2)
            r2.i_2.J(modifierC5, g4.i_2.d, composer)
            // Reading image.value here subscribes this scope to the state, so a later image
            // arrival recomposes just this part.
            val byteArray = image.value
            // Distinct group keys for the empty and filled branches keep the slot table consistent
            // when the image switches between null and present.
            if (byteArray == null) {
                composer.d0(72815006)
                composer.q(false)
            } else {
                composer.d0(72815007)
                val sparkleFit = SparkleFit.COVER
                val modifierD = r1.m2.d(modifierCompanion, 1.0f)
                var z = true
                // The animation fills the art box and is cropped to it, so differing source aspect
                // ratios do not leave gaps.
                RiveAnimationKt.riveAnimation(
                    modifierD,
                    byteArray,
                    sparkleFit,
                    z,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    3462,
                    0,
                    8176
                )
                composer.q(false)
            }
            val centerV = f3.c_2.r
            val arrangement = r1.v_2.a(arrangement2, centerV, composer, 48)
            val i9 = java.lang.Long.hashCode(composer.T)
            val compositionMap5 = composer.m()
            val modifierC6 = f3.a_2.c(modifierCompanion, composer)
            composer.h0()
            if (composer.S) {
                composer.l(g4.i_2.b)
            } else {
                composer.r0()
            }
            r2.i_2.J(arrangement, g4.i_2.f, composer)
            r2.i_2.J(compositionMap5, g4.i_2.e, composer)
            i1.x0_2.v(i9, composer, g4.i_2.g_2, composer, g4.i_2.h_2)
            r2.i_2.J(modifierC6, g4.i_2.d, composer)
            // With completedCount 3 and totalCount 5 this reads "3/5"; no clamping is done, so
            // counts above the total show as given.
            val s1 = "$completedCount/$totalCount"
            val modifierK4 = h4.t1_2.k(modifierCompanion, "mandir_tasks_completed_sheet_count")
            // The text callback has no inputs, so it is created once and reused across
            // recompositions.
            var next2 = composer.R()
            if (next2 === empty) {
                next2 = MutableState2Callback(3)
                composer.o0(next2)
            }
            ComposeStringKt.text(s1, null, next2 as Function1<Any?, Unit>, modifierK4, contentColor, null, 0, false, 0, 0, null, composer, 28032, 0, 2018)
            val spacerModifier = r1.m2.h(modifierCompanion, 5f)
            r1.e_2.e(spacerModifier, composer)
            val str9 = xb.p_2.L(MonthColors.subtitle.value as ec0.e0_2, composer)
            val modifierF3 = r1.m2.f(modifierCompanion, 1.0f)
            var next5 = composer.R()
            if (next5 === empty) {
                next5 = MutableState2Callback(4)
                composer.o0(next5)
            }
            ComposeStringKt.text(str9, null, next5 as Function1<Any?, Unit>, modifierF3, contentColor, c5.k_2(3), 0, false, 0, 0, null, composer, 28032, 0, 1986)
            // Closes the count column and the art box, so the buttons below are laid out in the
            // outer gradient box.
            composer.q(true)
            composer.q(true)
            // Buttons are pinned to the bottom of the panel with 16 dp on the sides and top and 24
            // dp below.
            val padding = r1.e_2.A(r1.m2.f(boxScope.b(modifierCompanion, f3.c_2.h), 1.0f), dp, dp, dp, dp2)
            val boxF = r1.v_2.a(arrangement2, centerV, composer, 48)
            val i18 = java.lang.Long.hashCode(composer.T)
            val compositionMapK = composer.m()
            val modifierC7 = f3.a_2.c(padding, composer)
            composer.h0()
            if (composer.S) {
                composer.l(g4.i_2.b)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxF, g4.i_2.f, composer)
            r2.i_2.J(compositionMapK, g4.i_2.e, composer)
            i1.x0_2.v(i18, composer, g4.i_2.g_2, composer, g4.i_2.h_2)
            r2.i_2.J(modifierC7, g4.i_2.d, composer)
            val str7 = xb.p_2.L(MonthColors.shareLabel.value as ec0.e0_2, composer)
            val buttonSize = ButtonSizeDp.LG_48
            val modifierC8 = ButtonVariant.White
            val buttonContent = ButtonContent.TextOnly
            val modifierK5 = h4.t1_2.k(
                r1.m2.f(modifierCompanion, 1.0f),
                "mandir_tasks_completed_share_cta"
            )
            org.slf4j.helpers.q_2.h(
                str7,
                onShareClick,
                modifierK5,
                modifierC8,
                buttonSize,
                buttonContent,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                composer,
                224640,
                0,
                16320
            )
            val spacerModifier2 = r1.m2.h(modifierCompanion, dp)
            r1.e_2.e(spacerModifier2, composer)
            val str12 = xb.p_2.L(MonthColors.comeBackLabel.value as ec0.e0_2, composer)
            // Both callbacks are checked because the combined action holds each; a change in
            // either must rebuild it.
            val closeChanged = composer.g(onClose)
            val onComeBack = onComeBackClick
            val zInvalid2 = closeChanged or composer.g(onComeBack)
            var next6 = composer.R()
            if (zInvalid2 || next6 === empty) {
                // Tapping "come back" runs onClose first and then onComeBackClick, so the sheet is
                // dismissed before the follow-up action.
                next6 = SequentialRunAction(onClose, onComeBack, 4)
                composer.o0(next6)
            }
            // The 8 dp vertical padding is added after the clickable, so it widens the touch
            // target rather than just the text spacing.
            val modifierZ = r1.e_2.z(
                AppComponentsKt.clickable(modifierCompanion, null, false, next6 as Function0<Unit>, composer, 6, 15),
                0.0f, 8f, 1
            )
            var mutableState2A = composer.R()
            if (mutableState2A === empty) {
                mutableState2A = MutableState2Callback(5)
                composer.o0(mutableState2A)
            }
            val modifierE = j3.g.e(modifierZ, mutableState2A as Function1<Any?, Unit>)
            val modifierK6 = h4.t1_2.k(
                modifierE,
                "mandir_tasks_completed_come_back_cta"
            )
            var next7 = composer.R()
            if (next7 === empty) {
                next7 = MutableState2Callback(6)
                composer.o0(next7)
            }
            ComposeStringKt.text(
                str12,
                null,
                next7 as Function1<Any?, Unit>,
                modifierK6,
                contentColor,
                null,
                0,
                false,
                0,
                0,
                null,
                composer,
                24960,
                0,
                2018
            )
            composer.q(true)
            composer.q(true)
        } else {
            // Skipping still has to be reported to the composer so prior slot contents stay in
            // place.
            composer.X()
        }
        return Unit
    }
}

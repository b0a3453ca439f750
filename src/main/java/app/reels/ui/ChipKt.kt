/*
 * Draws a dismissible menu around a chip by inflating chipBounds with fixed insets into a padded
 * rectangle. A rounded outline of that rectangle is cached as a path for the draw block behind a
 * full-size box. The box carries description, focus, key and tap handlers, and it hosts the menu
 * text and a chip area positioned from the same rectangle. Each handler and semantics object sits
 * in a composer slot and is rebuilt only when a check on an input it captures returns true or the
 * slot still holds the empty marker. When the dirty flags show nothing changed, the body is
 * skipped, and a ChipMenuRecomposer always receives the arguments afterwards.
 */
package app.reels.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.a11y.ClickActionSemantics
import app.focus.FocusSetup
import app.input.BoundsLayout
import app.input.KeyEventHandler
import app.input.TapGestureHandler
import app.overlay.DismissAction
import app.overlay.PathDrawBlock
import app.recompose.ChipMenuRecomposer
import app.semantics.DescriptionSemantics
import app.strings.CommonStrings
import app.strings.StringResources

val chipColorLong = m3.w_2.c(m3.w_2.b, 0.8f)
val chipTextColorLong = m3.g0_2.e(2583274438L)
const val chipPadding = 240f
const val chipHeight = 16f
/**
 * chipSpacing and both paddings alias chipHeight, so changing chipHeight moves the shadow argument
 * and all text padding together.
 */
val chipSpacing = chipHeight
val chipStartPadding = chipSpacing
val chipEndPadding = chipSpacing
const val chipCornerRadius = 30.2400016784668f
const val chipElevation = 11f
const val chipInsetX = 8f
const val chipInsetY = 6f
const val chipIconSize = 18.475f

fun ChipMenu(
    chipBounds: l3.c_2,
    chipTitle: String,
    onDismiss: (Boolean) -> Unit,
    modifier: f3.r_2?,
    composer: r2.o_2?,
    changed: Int,
) {
    val composerImpl = composer as r2.s_2
    composerImpl.f0(-1628945293)
    val dirty = changed or (if (composerImpl.g(chipBounds)) 4 else 2) or (if (composerImpl.g(chipTitle)) 32 else 16) or
        (if (composerImpl.i(onDismiss)) 256 else 128) or 0xc00
    val resolvedModifier: f3.r_2?
    if (composerImpl.U(dirty and 1, (dirty and 0x493) != 1170)) {
        val localDensity = composerImpl.k(h4.m1_2.h) as e5.c_2
        // The chip rectangle is widened by chipInsetX on both sides and heightened by chipInsetY
        // on both ends, each passed through j0. If j0 returned 8 and 6, bounds (10, 20, 50, 40)
        // would become (2, 14, 58, 46) with a corner radius of 16.
        val left = chipBounds.a - localDensity.j0(chipInsetX)
        val top = chipBounds.b - localDensity.j0(chipInsetY)
        val right = localDensity.j0(chipInsetX) + chipBounds.c
        val bottom = localDensity.j0(chipInsetY) + chipBounds.d
        val paddedRect = l3.c_2(left, top, right, bottom)
        val empty = r2.n_2.a

        val rectChanged = composerImpl.g(paddedRect)
        var cutout = composerImpl.R()
        // The path depends only on the padded rectangle, so a new path is built and stored only
        // when that rectangle's check returns true or nothing is cached yet.
        if (rectChanged || cutout === empty) {
            val path = m3.n_2.a()
            // Pill-shaped outline around the padded chip
            val radius = (bottom - top) / 2
            m3.j_2.c(path, com.bumptech.glide.b_2.f(left, top, right, bottom, radius, radius))
            cutout = path
            composerImpl.o0(cutout)
        }
        val cutoutPath = cutout as m3.j_2

        // Every handler below captures dismissState rather than onDismiss itself, so their cache
        // checks test dismissState.
        val dismissState = r2.i_2.I(onDismiss, composerImpl)
        val menuText = xb.p_2.L(StringResources.chipMenuText.value as ec0.e0_2, composerImpl)
        val dismissLabel = xb.p_2.L(CommonStrings.dismiss(), composerImpl)
        val chipLabel = xb.p_2.L(StringResources.chipLabel.value as ec0.e0_2, composerImpl)

        var requester = composerImpl.R()
        if (requester === empty) {
            requester = k3.y_2()
            composerImpl.o0(requester)
        }
        val focusRequester = requester as k3.y_2
        var focusEffect = composerImpl.R()
        if (focusEffect === empty) {
            // The effect is built once with the same focus requester that the padded text modifier
            // later attaches, so both refer to one requester instance.
            focusEffect = ChipFocusEffect(focusRequester, null, 0)
            composerImpl.o0(focusEffect)
        }
        r2.i_2.h(Unit, focusEffect as Function2<*, *, *>, composerImpl)

        val companion = f3.o_2.b
        val fullSize = r1.m2.d(companion, 1.0f)
        val menuTextChanged = composerImpl.g(menuText)
        var menuSemantics = composerImpl.R()
        if (menuTextChanged || menuSemantics === empty) {
            menuSemantics = DescriptionSemantics(menuText, 22)
            composerImpl.o0(menuSemantics)
        }
        val withSemantics = o4.s_2.a(fullSize, false, menuSemantics as Function1<*, *>)
        var focusSetup = composerImpl.R()
        if (focusSetup === empty) {
            focusSetup = FocusSetup(29)
            composerImpl.o0(focusSetup)
        }
        val focusable = l1.m_2.l(k3.d_2.c(withSemantics, focusSetup as Function1<*, *>))
        val keysChanged = composerImpl.g(dismissState)
        var keyHandler = composerImpl.R()
        if (keysChanged || keyHandler === empty) {
            keyHandler = KeyEventHandler(dismissState, 8)
            composerImpl.o0(keyHandler)
        }
        val withKeys = y3.c_2.d(focusable, keyHandler as Function1<*, *>)
        // TapGestureHandler captures both the rectangle and the dismiss state, so a change in
        // either rebuilds it; the rectangle also goes to a4.q0.a alongside it.
        val tapChanged = composerImpl.g(dismissState) or composerImpl.g(paddedRect)
        var tapHandler = composerImpl.R()
        if (tapChanged || tapHandler === empty) {
            tapHandler = TapGestureHandler(paddedRect, dismissState)
            composerImpl.o0(tapHandler)
        }
        val withTaps = a4.q0.a(withKeys, paddedRect, tapHandler as PointerInputEventHandler)
        val pathChanged = composerImpl.i(cutoutPath)
        var drawBlock = composerImpl.R()
        if (pathChanged || drawBlock === empty) {
            drawBlock = PathDrawBlock(cutoutPath, 1)
            composerImpl.o0(drawBlock)
        }
        val boxModifier = j3.g.e(withTaps, drawBlock as Function1<*, *>)

        // Box layout node holding the menu text and the chip area
        val measurePolicy = r1.q_2.d(f3.c_2.a, false)
        val compoundKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = f3.a_2.c(boxModifier, composerImpl)
        val nodeFactory = g4.i_2.b
        // This opens the box node, which composerImpl.S decides to create from nodeFactory or
        // reuse. The measure policy, locals, key hash and modifier are then set in order, and the
        // q(true) at the end of the branch closes it after the text and chip area are emitted.
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
        r2.i_2.J(localMap, g4.i_2.e, composerImpl)
        r2.i_2.w(composerImpl, compoundKeyHash, g4.i_2.g_2)
        r2.i_2.F(composerImpl, g4.i_2.h_2)
        r2.i_2.J(materialized, g4.i_2.d, composerImpl)

        composerImpl.k(ya0.c_2.a) as ab0.v_2
        val textColor = ab0.v_2.b.a
        // dirty and 0xe equals 4 only when the chipBounds check contributed 4 and changed adds no
        // other bits in that field; a new padded rectangle also rebuilds ChipLayout.
        val layoutChanged = ((dirty and 0xe) == 4) or composerImpl.g(paddedRect)
        var chipLayout = composerImpl.R()
        if (layoutChanged || chipLayout === empty) {
            chipLayout = ChipLayout(0, chipBounds, paddedRect)
            composerImpl.o0(chipLayout)
        }
        val sized = r1.m2.t(e4.d0_2.j(companion, chipLayout as j80.l_2), chipPadding)
        val shadow = s3.e_2(chipHeight, 60, chipTextColorLong, 0L)
        val shaped = l1.m_2.g(j3.g.h(sized, ChipShape, shadow), ab0.n_2.a, ChipShape)
        val padded = k3.d_2.e(
            r1.e_2.A(shaped, chipStartPadding, chipStartPadding, chipStartPadding, chipEndPadding + chipStartPadding),
            focusRequester
        )
        val dismissChanged = composerImpl.g(dismissState)
        var dismiss = composerImpl.R()
        if (dismissChanged || dismiss === empty) {
            dismiss = DismissAction(dismissState, 29)
            composerImpl.o0(dismiss)
        }
        val onDismissClick = dismiss as Function0<*>
        // The text gets a click action labelled dismissLabel and a key handler, both calling the
        // same DismissAction instance.
        val textModifier = l1.m_2.m(
            y3.c_2.d(
                o4.s_2.a(padded, false, ClickActionSemantics(2, dismissLabel, onDismissClick)),
                KeyEventHandler(onDismissClick, 9)
            ),
            true,
            null
        )
        var textCallback = composerImpl.R()
        if (textCallback === empty) {
            textCallback = ChipTextCallback(0)
            composerImpl.o0(textCallback)
        }
        // In this branch the modifier parameter is replaced by the companion, which both anchors
        // the chip area and is what the recomposer receives.
        resolvedModifier = companion
        gb0.c_2.f(
            menuText, null, textCallback as Function1<*, *>, textModifier, textColor, null, 0, false, 0, 0, null,
            composerImpl, 384, 0, 2018
        )

        val boundsChanged = composerImpl.g(paddedRect)
        var boundsLayout = composerImpl.R()
        if (boundsChanged || boundsLayout === empty) {
            boundsLayout = BoundsLayout(paddedRect, 20)
            composerImpl.o0(boundsLayout)
        }
        val chipArea = e4.d0_2.j(resolvedModifier, boundsLayout as j80.l_2)
        // The title field in dirty equals 32 only when the chipTitle check returned true with no
        // extra bits from changed.
        val titleChanged = (dirty and 0x70) == 32
        var titleSemantics = composerImpl.R()
        if (titleChanged || titleSemantics === empty) {
            titleSemantics = DescriptionSemantics(chipTitle, 23)
            composerImpl.o0(titleSemantics)
        }
        val titledArea = o4.s_2.a(chipArea, false, titleSemantics as Function1<*, *>)
        val chipDismissChanged = composerImpl.g(dismissState)
        var chipDismiss = composerImpl.R()
        if (chipDismissChanged || chipDismiss === empty) {
            chipDismiss = ChipDismissAction(dismissState, 0)
            composerImpl.o0(chipDismiss)
        }
        val onChipClick = chipDismiss as Function0<*>
        // The chip area mirrors the text's wiring, with a click action labelled chipLabel and a
        // key handler, both calling ChipDismissAction instead.
        r1.q_2.a(
            l1.m_2.m(
                y3.c_2.d(
                    o4.s_2.a(titledArea, false, ClickActionSemantics(2, chipLabel, onChipClick)),
                    KeyEventHandler(onChipClick, 9)
                ),
                true,
                null
            ),
            composerImpl,
            0
        )
        composerImpl.q(true)
    } else {
        composerImpl.X()
        resolvedModifier = modifier
    }
    val scopeUpdate = composerImpl.v()
    if (scopeUpdate != null) {
        // The recomposer gets the original changed flags, not dirty, together with the same
        // arguments and the resolved modifier.
        scopeUpdate.d = ChipMenuRecomposer(changed, 12, chipBounds, chipTitle, onDismiss, resolvedModifier)
    }
}


val chipReactions = setOf(
    y3.a_2(y3.a_2.s),
    y3.a_2(y3.a_2.F),
    y3.a_2(y3.a_2.i),
    y3.a_2(y3.a_2.r)
)

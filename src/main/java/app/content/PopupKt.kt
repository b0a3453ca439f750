/*
 * Shows a `PaywallPopup` through `g3_2.a` with a shape rounded only at the top. It combines the
 * `changed` flags with per-parameter change checks and skips the work when the composer reports
 * nothing to redo. Otherwise it caches the action and dismiss lambdas in the composer, picks a
 * brush and container colour from the header's background, and builds the sheet content from both
 * content slots. Finally it stores an `o2_2` built from the same arguments on the scope from
 * `v()`.
 */
package app.content

import app.ui3.o2_2
import androidx.compose.ui.graphics.Color as w_2
import app.compose3.g3_2
import app.compose3.h3_2
import app.compose3.o0_2
import paywall.model.BackgroundStyle
import paywall.model.PaywallPopup
import q2.f0_2
import app.compose4.n_2
import androidx.compose.runtime.Composer as o_2
import app.compose4.s_2

@JvmField
val sidePadding: Float = 16f

@JvmField
val topPadding: Float = 30f

@JvmField
val bottomPadding: Float = 12f

/**
 * Passed to `g3_2.a` along with the sheet, derived from `w_2.b` with 0.9 alpha.
 */
@JvmField
val scrimColor: Long = w_2.c(w_2.b, 0.9f)

fun PopupDialog(
    popup: PaywallPopup,
    onDismiss: () -> Unit,
    modifier: f3.r_2?,
    onAction: (() -> Unit)?,
    onSecondary: (() -> Unit)?,
    onPrimary: ((String) -> Unit)?,
    content1: ((o_2, Int) -> Unit)?,
    content2: ((o_2, Int) -> Unit)?,
    composer: o_2?,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.f0(1097853601)
    // Each parameter contributes one of two flags depending on whether the composer reports it
    // changed; the modifier's slot is set to a constant.
    val dirty = changed or (if (composerImpl.g(popup)) 4 else 2) or (if (composerImpl.i(onDismiss)) 32 else 16) or 0x180 or
        (if (composerImpl.i(onAction)) 2048 else 1024) or
        (if (composerImpl.i(onSecondary)) 16384 else 8192) or
        (if (composerImpl.i(onPrimary)) 131072 else 65536) or
        (if (composerImpl.i(content1)) 1048576 else 524288) or
        (if (composerImpl.i(content2)) 8388608 else 4194304)
    val currentModifier: f3.r_2?
    if (composerImpl.U(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val sheetState = g3_2.f(true, null, composerImpl, 6, 2)
        val actionsChanged = ((dirty and 0x1c00) == 2048) or composerImpl.g(sheetState) or ((0xe000 and dirty) == 16384)
        var cachedActions = composerImpl.R()
        val empty = n_2.a
        var background: BackgroundStyle? = null
        // The value read back from the composer is reused unless the action flags or sheet state
        // changed, or it is still the empty marker `n_2.a`; in those cases a new one is built and
        // stored.
        if (actionsChanged || cachedActions === empty) {
            cachedActions = p2.m_2(onAction, onSecondary, sheetState, null, 7)
            composerImpl.o0(cachedActions)
        }
        r2.i_2.h(Unit, cachedActions as Function2<Any?, Any?, Any?>, composerImpl)
        val header = popup.header
        if (header != null) {
            background = header.background
        }
        // A null header leaves `background` null, and both the brush and colour are derived from
        // that.
        val brush = android.support.v4.media.session.b_2.v0(background)
        var containerColor = android.support.v4.media.session.b_2.w0(background)
        // A brush wins and forces `w_2.g` as the colour; otherwise a colour different from
        // `w_2.h_2` is kept, and only `w_2.h_2` falls back to `o0_2.d`.
        if (brush != null) {
            composerImpl.d0(-1524612756)
            composerImpl.q(false)
            containerColor = w_2.g
        } else if (!w_2.d(containerColor, w_2.h_2)) {
            composerImpl.d0(-1524610832)
            composerImpl.q(false)
        } else {
            composerImpl.d0(-1524609169)
            containerColor = o0_2.d(f0_2.a, composerImpl)
            composerImpl.q(false)
        }
        // The radius reuses `sidePadding`, so both top corners get 16.
        val cornerRadius = sidePadding
        // Only the top corners are rounded.
        val shape = z1.h.d(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
        val windowInsets = h3_2(2)
        val dismissChanged = ((0x70000 and dirty) == 131072) or ((dirty and 0x70) == 32)
        var cachedDismiss = composerImpl.R()
        // Rebuilt only when the flags for `onPrimary` or `onDismiss` changed, or on first use.
        if (dismissChanged || cachedDismiss === empty) {
            cachedDismiss = gq.k_2(onPrimary, onDismiss, 2)
            composerImpl.o0(cachedDismiss)
        }
        val onDismissRequest = cachedDismiss as Function0<Unit>
        val sheetContent = z2.e_2.d(781228287,
            aq.e_2(onPrimary, onDismiss, shape, brush, popup, content1, content2), composerImpl)
        val defaultModifier = f3.o_2.b
        g3_2.a(onDismissRequest, defaultModifier, sheetState, 0.0f, false, shape, containerColor, 0L, 0.0f, scrimColor,
            null, null, windowInsets, sheetContent, composerImpl, 805306416, 3456, 3480)
        currentModifier = defaultModifier
    } else {
        // When skipping, only the passed modifier is carried into the scope below.
        composerImpl.X()
        currentModifier = modifier
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = o2_2(popup, onDismiss, currentModifier, onAction, onSecondary, onPrimary, content1, content2, changed)
    }
}

/*
 * Renders one of eight small composable bodies for a single label string, chosen by the kind code
 * fixed at construction. Each invoke call casts its three untyped arguments to the receiver,
 * composer and change-bit types its branch expects. It then emits themed text, a remote image, or
 * a box that wraps one of them. Branches that pass a callback to ThemedText reuse the one stored
 * on the composer.
 */
package app.teltaza

import app.auth.otp.LoginLambda
import app.icons.ImageCard
import app.image.ImageHeader
import app.media.BadgeLambdas
import app.navigation2.ClickHandlerFactory
import app.puja.common.PujaUiUtils
import app.theme.ChipColors
import app.theme.ThemeHolder
import net.norvilor.ThemeLocals

/**
 * label is the text shown, or the first argument to RemoteImage in branches 1 and 3; kind selects
 * the branch, and any value outside 0 to 6 falls to the last one.
 */
class ComposeContent(@JvmField val label: String, @JvmField val kind: Int) : j80.l_2<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                receiver as r1.i2_2
                val c = composer as r2.s_2
                val bits = changed as Int
                // Precedence makes this (bits and 0x11) != 16. For bits = 16 the second argument
                // is false; for bits = 17 it is true. When c.U returns false, the branch emits
                // nothing and calls c.X() instead.
                if (c.U(bits and 1, bits and 0x11 != 16)) {
                    val color = m3.w_2.d
                    val modifier = h4.t1_2.k(f3.o_2.b, "notifications_notification_permission_sheet_cta_text")
                    // callback is created once and kept in the composition
                    var onText = c.R()
                    // r2.n_2.a marks an empty slot. Only then is a new LabelCallbacks(1) made and
                    // handed to c.o0, so later calls get the same object back from c.R().
                    if (onText === r2.n_2.a) {
                        onText = LabelCallbacks(1)
                        c.o0(onText)
                    }
                    PujaUiUtils.ThemedText(label, null, onText as Function1<Any?, Unit>, modifier, color, null, 0, false, 0, 0, null, c, 28032, 0, 2018)
                } else {
                    c.X()
                }
            }
            1 -> {
                // Unlike branches 0 and 2, this one reads no change bits and has no skip path, so
                // it always runs the box setup and the image call.
                receiver as i1.y_2
                val c = composer as r2.s_2
                changed as Int
                val modifierCompanion = f3.o_2.b
                val background = l1.m_2.g(r1.m2.d(modifierCompanion, 1.0f), m3.w_2.b, m3.g0_2.b)
                val measurePolicy = r1.q_2.d(f3.c_2.a, false)
                val keyHash = c.T.hashCode()
                val locals = c.m()
                val modifier = f3.a_2.c(background, c)
                val factory = g4.i_2.b
                // box node: create or reuse it, then apply measure policy, locals, key hash and modifier
                c.h0()
                if (c.S) {
                    c.l(factory)
                } else {
                    c.r0()
                }
                r2.i_2.J(measurePolicy, g4.i_2.f, c)
                r2.i_2.J(locals, g4.i_2.e, c)
                r2.i_2.w(c, keyHash, g4.i_2.g_2)
                r2.i_2.F(c, g4.i_2.h_2)
                r2.i_2.J(modifier, g4.i_2.d, c)
                // The image is emitted after the node setup and before c.q(true), which pairs with
                // c.h0() above. Its modifier is built with the string wallpaper_media_image.
                ImageHeader.RemoteImage(label, null, h4.t1_2.k(r1.m2.d(modifierCompanion, 1.0f), "wallpaper_media_image"), null, null, e4.l_2.a, null, c, 1573296, 1976)
                c.q(true)
            }
            2 -> {
                receiver as r1.i2_2
                val c = composer as r2.s_2
                val bits = changed as Int
                if (c.U(bits and 1, bits and 0x11 != 16)) {
                    val icon = ImageCard.badgeIcon()
                    val color = m3.w_2.d
                    // The icon and the ThemedText below get the same color value, m3.w_2.d.
                    o2.y1_2.b(icon, null, r1.m2.p(f3.o_2.b, 16), color, c, 3504, 0)
                    var onText = c.R()
                    if (onText === r2.n_2.a) {
                        onText = BadgeLambdas(1)
                        c.o0(onText)
                    }
                    PujaUiUtils.ThemedText(label, null, onText as Function1<Any?, Unit>, null, color, null, 0, false, 0, 0, null, c, 24960, 0, 2026)
                } else {
                    c.X()
                }
            }
            3 -> {
                receiver as i1.y_2
                // This branch casts the composer to r2.o_2 rather than r2.s_2 and has neither a
                // skip check nor a box, so it calls RemoteImage directly.
                val c = composer as r2.o_2
                changed as Int
                ImageHeader.RemoteImage(label, null, r1.m2.d(f3.o_2.b, 1.0f), null, null, e4.l_2.a, null, c, 1573296, 1976)
            }
            4 -> {
                receiver as r1.i2_2
                val c = composer as r2.s_2
                val bits = changed as Int
                if (c.U(bits and 1, bits and 0x11 != 16)) {
                    var onText = c.R()
                    if (onText === r2.n_2.a) {
                        // Branches 4 and 5 differ only in the ClickHandlerFactory code, which is
                        // 28 here and 27 in branch 5.
                        onText = ClickHandlerFactory(28)
                        c.o0(onText)
                    }
                    c.k(ThemeLocals.localTheme) as ThemeHolder
                    // The color is read from ThemeHolder.colors, not from the value returned by
                    // c.k above.
                    val color = ThemeHolder.colors.textButtonColor
                    PujaUiUtils.ThemedText(label, null, onText as Function1<Any?, Unit>, null, color, null, 0, false, 0, 0, null, c, 384, 0, 2026)
                } else {
                    c.X()
                }
            }
            5 -> {
                receiver as r1.i2_2
                val c = composer as r2.s_2
                val bits = changed as Int
                if (c.U(bits and 1, bits and 0x11 != 16)) {
                    var onText = c.R()
                    if (onText === r2.n_2.a) {
                        onText = ClickHandlerFactory(27)
                        c.o0(onText)
                    }
                    c.k(ThemeLocals.localTheme) as ThemeHolder
                    val color = ThemeHolder.colors.textButtonColor
                    PujaUiUtils.ThemedText(label, null, onText as Function1<Any?, Unit>, null, color, null, 0, false, 0, 0, null, c, 384, 0, 2026)
                } else {
                    c.X()
                }
            }
            6 -> {
                receiver as i1.y_2
                val c = composer as r2.o_2
                changed as Int
                PujaUiUtils.PlainText(label, null, 0L, null, 0L, 0L, 0f, false, 0L, 0f, 0L, 0, 0, 0, c, 0, 131070)
            }
            else -> {
                // Only this branch takes a t1.c_2 receiver. It skips through c.X() like branch 0,
                // and otherwise builds a box whose modifier r1.e_2.y gets 16 and 48, then emits
                // the text inside it.
                receiver as t1.c_2
                val c = composer as r2.s_2
                val bits = changed as Int
                if (c.U(bits and 1, bits and 0x11 != 16)) {
                    val modifierCompanion = f3.o_2.b
                    val padded = r1.e_2.y(r1.m2.f(modifierCompanion, 1.0f), 16, 48)
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val keyHash = c.T.hashCode()
                    val locals = c.m()
                    val modifier = f3.a_2.c(padded, c)
                    val factory = g4.i_2.b
                    // box node: create or reuse it, then apply measure policy, locals, key hash and modifier
                    c.h0()
                    if (c.S) {
                        c.l(factory)
                    } else {
                        c.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, c)
                    r2.i_2.J(locals, g4.i_2.e, c)
                    r2.i_2.w(c, keyHash, g4.i_2.g_2)
                    r2.i_2.F(c, g4.i_2.h_2)
                    r2.i_2.J(modifier, g4.i_2.d, c)
                    val color = ChipColors.chipBackground
                    val labelModifier = h4.t1_2.k(modifierCompanion, "puja_unknown_no_addons_label")
                    // The callback is cached as in branch 0, here as LoginLambda(8), and the text
                    // gets ChipColors.chipBackground as its color.
                    var onText = c.R()
                    if (onText === r2.n_2.a) {
                        onText = LoginLambda(8)
                        c.o0(onText)
                    }
                    PujaUiUtils.ThemedText(label, null, onText as Function1<Any?, Unit>, labelModifier, color, null, 0, false, 0, 0, null, c, 3456, 0, 2018)
                    c.q(true)
                } else {
                    c.X()
                }
            }
        }
        // Every kind returns Unit, so callers get nothing from the result.
        return Unit
    }
}

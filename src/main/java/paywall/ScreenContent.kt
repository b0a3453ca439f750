/*
 * Dispatches one three-argument invoke over a fixed integer variant, so a single class can stand
 * in for many separate function values. Variants 0, 7 and 23 take a layout receiver, a measurable
 * and constraints; they measure the child once through F and return the result of e4.z0_2.n0 with
 * a placement object. The composable variants take a scope, a composer and an int flag word. They
 * emit UI by opening nodes on the composer, filling them with children and closing each with
 * q(true). The only state is the immutable variant, so each call depends only on its arguments,
 * and callers must pass argument types matching the variant.
 */
package paywall

import colors.SplashColors
import app.navigation3.DeeplinkScreensKt
import e4.w0
import h4.t1_2
import icons.AppIcons
import kotlin.jvm.functions.Function3 as l_2
import navigation.NavLambdas
import app.compose3.h6_2
import app.compose3.t4_2
import app.compose3.v5
import app.compose3.y1_2
import profile.ProfileLambdas
import r1.f2_2
import r1.i2_2
import r1.m2
import r1.x1_2
import resources.Drawables
import resources.LogoStrings
import resources.ProfileStrings
import resources.SplashStrings
import splash.SplashLambdas
import strings.ComposeStringKt
import text.AppText
import net.norvilor.ThemeLocals
import tokens.AppShapes
import tokens.BrandColors
import app.theme.AppTheme as DefaultThemeTokens
import tokens.NeutralColors
import ui.PlacementLambda
import widgets.PlacementLambda as WidgetPlacement

// One class backing many small composable and layout lambdas; [variant] selects which one runs.
class ScreenContent(val variant: Int) : l_2 {
    /**
     * Picks the branch by variant and returns either the layout result or Unit. Each cast at the
     * top of a branch throws ClassCastException when a caller passes the wrong type, so the
     * argument types are fixed per variant. A variant with no case of its own falls to the else
     * branch, which expects a nullable String, a Map and a String.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val variant = this.variant
        // Read once for every branch. The R()/o0 blocks below compare against this object by
        // identity to tell whether a lambda still has to be made.
        val empty = r2.n_2.a
        // Base value for every modifier in this file: the chained m2, t1_2 and r1.e_2 calls all
        // start from it.
        val companion = f3.o_2.b
        when (variant) {
            0 -> {
                // Measure branch: narrows the width the child may take to a share of the incoming
                // width, then places the child at its own size.
                val layout = p1 as e4.z0_2
                val measurable = p2 as w0
                val constraints = p3 as e5.a_2
                val value = constraints.a
                // When e(value) holds, the width is i(value) times 0.51282054f, passed through
                // k80.c_2.b and then n80.q_2.e together with j(value) and h(value). For example,
                // an i(value) of 390 gives about 200.0 before those two calls. When e(value) is
                // false, the width is j(value) unchanged.
                val width = if (e5.a_2.e(value)) n80.q_2.e(
                    k80.c_2.b(e5.a_2.i(value) * 0.51282054f), e5.a_2.j(value), e5.a_2.h(value)
                ) else e5.a_2.j(value)
                // The derived width goes into a copy of the incoming constraints through b, with
                // 11 as the last argument, and the child is measured once with it. The child's a
                // and b then become the reported size on the next line.
                val placeable = measurable.F(e5.a_2.b(constraints.a, 0, 0, width, 0, 11))
                // Reports exactly the measured child's size, so this layout takes no more room
                // than the narrowed child. PlacementLambda receives the placeable and 16.
                return e4.z0_2.n0(layout, placeable.a, placeable.b, PlacementLambda(placeable, 16))
            }
            // Composable branch: a box sized by m2.c(companion, 1.0f) holding a 10-unit dot in the
            // theme accent color.
            1 -> {
                val scope = p1 as h6_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                // Worked values: a bitmask of 16 or 17 gives (bitmask and 0x11) = 16, so changed
                // is false; a bitmask of 0 or 1 gives 0 or 1, so changed is true. U then decides,
                // from bit 0 and this flag, whether the body runs. When U returns false, only X()
                // is called and nothing is emitted.
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    val boxModifier = m2.c(companion, 1.0f)
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    // The hash, the map and the materialized modifier are taken before h0 so that
                    // they belong to this box. They are handed to the node through J, w, F and J
                    // after the l/r0 choice.
                    val keyHash = composer2.T.hashCode()
                    val localMap = composer2.m()
                    val materialized = f3.a_2.c(boxModifier, composer2)
                    g4.j_2.o
                    val nodeFactory = g4.i_2.b
                    // Node pattern used by every box, column and row here: h0, then l with the
                    // node factory when S is set or r0 otherwise, then the four set calls, and one
                    // matching q(true) after the children. In every branch each h0 has exactly one
                    // q(true). A new child node needs its own pair, or the nesting goes out of
                    // step.
                    composer2.h0()
                    if (composer2.S) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.r0()
                    }
                    // The set calls keep the same order in every node: measure policy, local map,
                    // key hash through w, F, then the materialized modifier.
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer2)
                    r2.i_2.J(localMap, g4.i_2.e, composer2)
                    r2.i_2.w(composer2, keyHash, g4.i_2.g_2)
                    r2.i_2.F(composer2, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer2)
                    val dotModifier = m2.p(companion, 10f)
                    composer2.k(ThemeLocals.LocalTokens) as DefaultThemeTokens
                    // The result of k(...) is only cast, so it throws ClassCastException if the
                    // local holds another type. The color itself is read from
                    // DefaultThemeTokens.colors.
                    r1.q_2.a(l1.m_2.g(dotModifier, DefaultThemeTokens.colors.accent, z1.h.a), composer2, 0)
                    // Closes the box opened by h0 above, after its single dot child.
                    composer2.q(true)
                } else {
                    composer2.X()
                }
                return Unit
            }
            // Composable branch: a full-size box holding a full-width slider track 2 units high,
            // colored with the accent and NeutralColors.track.
            2 -> {
                val scope = p1 as h6_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                var bitmask2 = bitmask
                // Bits 2 and 4 (mask 6) are computed only when the caller left both clear.
                // g(scope) is asked when bit 8 is clear and i(scope) otherwise; a true answer adds
                // 4 and a false one adds 2.
                if ((bitmask and 6) == 0) {
                    val composer2 = composer as r2.s_2
                    bitmask2 = bitmask or (if (!(if ((bitmask and 8) == 0) composer2.g(scope) else composer2.i(scope))) 2 else 4)
                }
                // Worked values: bitmask 0 with g(scope) true gives bitmask2 = 4, and (4 and 0x13)
                // = 0, so changed is true. A caller passing 18 skips the block above (18 and 6 =
                // 2) and gets (18 and 0x13) = 18, so changed is false; if U agrees, the branch
                // only calls X().
                val changed = (bitmask2 and 0x13) != 18
                val composer3 = composer as r2.s_2
                if (composer3.U(bitmask2 and 1, changed)) {
                    val boxModifier = m2.c(m2.f(companion, 1.0f), 1.0f)
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val keyHash = composer3.T.hashCode()
                    val localMap = composer3.m()
                    val materialized = f3.a_2.c(boxModifier, composer3)
                    g4.j_2.o
                    val nodeFactory = g4.i_2.b
                    composer3.h0()
                    if (composer3.S) {
                        composer3.l(nodeFactory)
                    } else {
                        composer3.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer3)
                    r2.i_2.J(localMap, g4.i_2.e, composer3)
                    r2.i_2.w(composer3, keyHash, g4.i_2.g_2)
                    r2.i_2.F(composer3, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer3)
                    val sliderDefaults = v5.a
                    val trackModifier = m2.h(m2.f(companion, 1.0f), 2f)
                    val noSize = 0f
                    val tokensLocal = ThemeLocals.LocalTokens
                    composer3.k(tokensLocal) as DefaultThemeTokens
                    val colors = DefaultThemeTokens.colors
                    val accent = colors.accent
                    val inactive = NeutralColors.track
                    composer3.k(tokensLocal) as DefaultThemeTokens
                    // Only the low bits of bitmask2 (mask 0xe) are merged into the fixed flag
                    // word, so the scope bits set above reach b. The two noSize zeros fill the
                    // size slots.
                    sliderDefaults.b(scope, trackModifier, false, v5.e(colors.accent, accent, inactive, composer3, 1012), null, null, noSize, noSize, composer3,
                        0x6d86038 or (bitmask2 and 0xe), 36)
                    composer3.q(true)
                } else {
                    composer3.X()
                }
                return Unit
            }
            // Composable branch with no skip check: a column centered with f3.c_2.r, holding an
            // 80-unit logo box, a 12-unit gap and the splash title.
            3 -> {
                val scope = p1 as i1.y_2
                val composer = p2 as r2.o_2
                p3 as Int
                val horizontal = f3.c_2.r
                // Unlike the branches guarded by U, this one only casts p3 and always emits its
                // nodes.
                val columnPolicy = r1.v_2.a(r1.k_2.e, horizontal, composer, 54)
                val composer2 = composer as r2.s_2
                val keyHash = composer2.T.hashCode()
                val localMap = composer2.m()
                val materialized = f3.a_2.c(companion, composer)
                g4.j_2.o
                val nodeFactory = g4.i_2.b
                composer2.h0()
                if (composer2.S) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                r2.i_2.J(columnPolicy, setMeasurePolicy, composer)
                val setLocalMap = g4.i_2.e
                r2.i_2.J(localMap, setLocalMap, composer)
                val setCompositeKey = g4.i_2.g_2
                r2.i_2.w(composer, keyHash, setCompositeKey)
                val setResolved = g4.i_2.h_2
                r2.i_2.F(composer, setResolved)
                val setModifier = g4.i_2.d
                r2.i_2.J(materialized, setModifier, composer)
                // The same 80 sizes both the outer box and the image inside it, so the image
                // matches the box.
                val logoSize = 80f
                val logoBoxModifier = m2.p(companion, logoSize)
                val boxPolicy = r1.q_2.d(f3.c_2.e, false)
                val boxKeyHash = composer2.T.hashCode()
                val boxLocalMap = composer2.m()
                val boxMaterialized = f3.a_2.c(logoBoxModifier, composer)
                composer2.h0()
                if (composer2.S) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.r0()
                }
                r2.i_2.J(boxPolicy, setMeasurePolicy, composer)
                r2.i_2.J(boxLocalMap, setLocalMap, composer)
                r2.i_2.w(composer, boxKeyHash, setCompositeKey)
                r2.i_2.F(composer, setResolved)
                r2.i_2.J(boxMaterialized, setModifier, composer)
                // The logo image, with its description string resource and the test tag
                // "splash_fallback_logo" applied after j3.g.c.
                l1.m_2.c(ec0.n_2.a(Drawables.splashLogo(), composer, 0), ComposeStringKt.stringResource(LogoStrings.logoDescription(), composer),
                    t1_2.k(j3.g.c(m2.p(companion, logoSize), z1.h.a), "splash_fallback_logo"), null, null, 0.0f, null, composer, 8,
                    120)
                // Closes the logo box. The gap and title that follow belong to the outer column.
                composer2.q(true)
                r1.e_2.e(m2.h(companion, 12f), composer)
                val holder = SplashStrings.holder
                val title = ComposeStringKt.stringResource(SplashStrings.splashTitle.value, composer)
                val titleColor = SplashColors.title
                val titleModifier = t1_2.k(companion, "splash_fallback_splash_content_splash_title")
                // Only when R() returns the identical empty object is a new SplashLambdas(13)
                // built and stored through o0. Any other value R() returns is used as it is.
                var semantics = composer2.R()
                if (semantics === empty) {
                    semantics = SplashLambdas(13)
                    composer2.o0(semantics)
                }
                // This cast checks only that the value is a Function1. Its parameter and return
                // types are not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                AppText.render(title, null, semantics as Function1<Any?, Unit>, titleModifier, titleColor, c5.k_2(3), 0, false, 0, 0, null, composer, 28032, 0,
                    1986)
                // Closes the outer column opened at the start of this branch.
                composer2.q(true)
                return Unit
            }
            // Composable branch with no skip check. It builds an outer column with 8-unit spacing,
            // holding an inner column (the recognition text plus a row of icon, dot, logo and
            // label) followed by a tagline row.
            4 -> {
                val scope = p1 as i1.y_2
                val composer = p2 as r2.o_2
                p3 as Int
                val horizontal = f3.c_2.r
                val spacing = 8f
                val columnPolicy = r1.v_2.a(r1.k_2.i(spacing), horizontal, composer, 54)
                val composer2 = composer as r2.s_2
                val keyHash = composer2.T.hashCode()
                val localMap = composer2.m()
                val materialized = f3.a_2.c(companion, composer)
                g4.j_2.o
                val nodeFactory = g4.i_2.b
                composer2.h0()
                if (composer2.S) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                r2.i_2.J(columnPolicy, setMeasurePolicy, composer)
                val setLocalMap = g4.i_2.e
                r2.i_2.J(localMap, setLocalMap, composer)
                val setCompositeKey = g4.i_2.g_2
                r2.i_2.w(composer, keyHash, setCompositeKey)
                val setResolved = g4.i_2.h_2
                r2.i_2.F(composer, setResolved)
                val setModifier = g4.i_2.d
                r2.i_2.J(materialized, setModifier, composer)
                // The inner column uses the same spacing and alignment as the outer one. The set
                // values held in the locals above are shared by every node in this branch.
                val innerColumnPolicy = r1.v_2.a(r1.k_2.i(spacing), horizontal, composer, 54)
                val innerKeyHash = composer2.T.hashCode()
                val innerLocalMap = composer2.m()
                val innerMaterialized = f3.a_2.c(companion, composer)
                composer2.h0()
                if (composer2.S) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.r0()
                }
                r2.i_2.J(innerColumnPolicy, setMeasurePolicy, composer)
                r2.i_2.J(innerLocalMap, setLocalMap, composer)
                r2.i_2.w(composer, innerKeyHash, setCompositeKey)
                r2.i_2.F(composer, setResolved)
                r2.i_2.J(innerMaterialized, setModifier, composer)
                val recognizedBy = ComposeStringKt.stringResource(SplashStrings.recognizedBy(), composer)
                val tokensLocal = ThemeLocals.LocalTokens
                composer2.k(tokensLocal) as DefaultThemeTokens
                val colors = DefaultThemeTokens.colors
                val secondaryColor = colors.textSecondary
                val recognizedModifier = t1_2.k(companion, "splash_fallback_splash_content_splash_recognized_by")
                // Same identity check as for the title: SplashLambdas(10) is made only when R()
                // yields the empty object.
                var recognizedSemantics = composer2.R()
                if (recognizedSemantics === empty) {
                    recognizedSemantics = SplashLambdas(10)
                    composer2.o0(recognizedSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                AppText.render(recognizedBy, null, recognizedSemantics as Function1<Any?, Unit>, recognizedModifier, secondaryColor, c5.k_2(3), 0, false, 0, 0, null, composer, 3456, 0, 1986)
                val vertical = f3.c_2.k
                // A row aligned with f3.c_2.k. Its children, in order, are the icon, a gap, a
                // 2-unit dot, a gap, the logo image, a gap and the label.
                val rowPolicy = f2_2.a(r1.k_2.e, vertical, composer, 54)
                val rowKeyHash = composer2.T.hashCode()
                val rowLocalMap = composer2.m()
                val rowMaterialized = f3.a_2.c(companion, composer)
                composer2.h0()
                if (composer2.S) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.r0()
                }
                r2.i_2.J(rowPolicy, setMeasurePolicy, composer)
                r2.i_2.J(rowLocalMap, setLocalMap, composer)
                r2.i_2.w(composer, rowKeyHash, setCompositeKey)
                r2.i_2.F(composer, setResolved)
                r2.i_2.J(rowMaterialized, setModifier, composer)
                // The icon is sized 92 by 20 units. The 20 is shared through iconHeight with the
                // tagline icon further down.
                val startupIcon = com.bumptech.glide.d_2.I()
                composer2.k(tokensLocal) as DefaultThemeTokens
                val mutedColor = colors.textMuted
                val iconHeight = 20f
                y1_2.b(startupIcon, "#startupindia",
                    t1_2.k(m2.q(companion, 92f, iconHeight), "splash_fallback_splash_content_ic_startup_india"), mutedColor, composer, 432, 0)
                val gap = 4f
                // Each 4-unit gap goes through m2.t, while the gaps in the other branches go
                // through m2.h.
                r1.e_2.e(m2.t(companion, gap), composer)
                val dotModifier = m2.p(companion, 2f)
                composer2.k(tokensLocal) as DefaultThemeTokens
                r1.q_2.a(l1.m_2.g(dotModifier, colors.textMuted, z1.h.a), composer, 0)
                r1.e_2.e(m2.t(companion, gap), composer)
                // The second logo takes its size from m2.t(12f) and m2.h(16f), then passes through
                // j3.g.a with 0.5f. It has no content description.
                l1.m_2.c(ec0.n_2.a(Drawables.dpiitLogo(), composer, 0), null,
                    t1_2.k(j3.g.a(m2.h(m2.t(companion, 12f), 16f), 0.5f),
                        "splash_fallback_splash_content_dpiit_logo_image"), null, null, 0.0f, null, composer, 440, 120)
                r1.e_2.e(m2.t(companion, gap), composer)
                composer2.k(tokensLocal) as DefaultThemeTokens
                val dpiitColor = colors.textMuted
                val dpiitModifier = t1_2.k(companion, "splash_fallback_splash_content_dpiit")
                var dpiitSemantics = composer2.R()
                if (dpiitSemantics === empty) {
                    dpiitSemantics = SplashLambdas(11)
                    composer2.o0(dpiitSemantics)
                }
                // The label text is a literal. Its semantics lambda is SplashLambdas(11), made
                // only when R() returns the empty object.
                @Suppress("UNCHECKED_CAST")
                AppText.render("DPIIT", null, dpiitSemantics as Function1<Any?, Unit>, dpiitModifier, dpiitColor, null, 0, false, 0, 0, null, composer, 3462, 0, 2018)
                // The first q(true) closes the row and the second closes the inner column. The
                // tagline row that follows is therefore a sibling of the inner column inside the
                // outer one.
                composer2.q(true)
                composer2.q(true)
                // Tagline row with 8-unit spacing: a 20-unit icon followed by the tagline text
                // from resources.
                val taglineRowPolicy = f2_2.a(r1.k_2.i(spacing), vertical, composer, 54)
                val taglineKeyHash = composer2.T.hashCode()
                val taglineLocalMap = composer2.m()
                val taglineMaterialized = f3.a_2.c(companion, composer)
                composer2.h0()
                if (composer2.S) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.r0()
                }
                r2.i_2.J(taglineRowPolicy, setMeasurePolicy, composer)
                r2.i_2.J(taglineLocalMap, setLocalMap, composer)
                r2.i_2.w(composer, taglineKeyHash, setCompositeKey)
                r2.i_2.F(composer, setResolved)
                r2.i_2.J(taglineMaterialized, setModifier, composer)
                l1.m_2.d(AppIcons.taglineIcon(), null, t1_2.k(m2.p(companion, iconHeight), "splash_fallback_splash_content_image"), null, null,
                    composer, 432, 120)
                val tagline = ComposeStringKt.stringResource(SplashStrings.tagline(), composer)
                composer2.k(tokensLocal) as DefaultThemeTokens
                val taglineColor = colors.textSecondary
                val taglineModifier = t1_2.k(companion, "splash_fallback_splash_content_splash_tagline")
                var taglineSemantics = composer2.R()
                if (taglineSemantics === empty) {
                    taglineSemantics = SplashLambdas(12)
                    composer2.o0(taglineSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                AppText.render(tagline, null, taglineSemantics as Function1<Any?, Unit>, taglineModifier, taglineColor, null, 0, false, 0, 0, null, composer, 3456, 0, 2018)
                // Closes the tagline row and then the outer column, matching the four h0 calls in
                // this branch.
                composer2.q(true)
                composer2.q(true)
                return Unit
            }
            // Composable branch: a box sized by m2.c(companion, 1.0f) holding the slider thumb
            // drawable with no content description.
            5 -> {
                val scope = p1 as h6_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    val boxModifier = m2.c(companion, 1.0f)
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val keyHash = composer2.T.hashCode()
                    val localMap = composer2.m()
                    val materialized = f3.a_2.c(boxModifier, composer2)
                    g4.j_2.o
                    val nodeFactory = g4.i_2.b
                    composer2.h0()
                    if (composer2.S) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer2)
                    r2.i_2.J(localMap, g4.i_2.e, composer2)
                    r2.i_2.w(composer2, keyHash, g4.i_2.g_2)
                    r2.i_2.F(composer2, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer2)
                    val holder = Drawables.holder
                    l1.m_2.c(ec0.n_2.a(Drawables.sliderThumb.value, composer2, 0), null, null, null, null, 0.0f, null,
                        composer2, 56, 124)
                    composer2.q(true)
                } else {
                    composer2.X()
                }
                return Unit
            }
            // Composable branch: like the 2-unit track, but 4 units high, inside a box sized with
            // m2.d, and with 0L in place of the first color.
            6 -> {
                val scope = p1 as h6_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                var bitmask2 = bitmask
                if ((bitmask and 6) == 0) {
                    val composer2 = composer as r2.s_2
                    // Same rule as the thin track, written the other way round: a true answer from
                    // g or i adds 4 and a false one adds 2.
                    bitmask2 = bitmask or (if (if ((bitmask and 8) == 0) composer2.g(scope) else composer2.i(scope)) 4 else 2)
                }
                val changed = (bitmask2 and 0x13) != 18
                val composer3 = composer as r2.s_2
                if (composer3.U(bitmask2 and 1, changed)) {
                    val boxModifier = m2.d(companion, 1.0f)
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val keyHash = composer3.T.hashCode()
                    val localMap = composer3.m()
                    val materialized = f3.a_2.c(boxModifier, composer3)
                    g4.j_2.o
                    val nodeFactory = g4.i_2.b
                    composer3.h0()
                    if (composer3.S) {
                        composer3.l(nodeFactory)
                    } else {
                        composer3.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer3)
                    r2.i_2.J(localMap, g4.i_2.e, composer3)
                    r2.i_2.w(composer3, keyHash, g4.i_2.g_2)
                    r2.i_2.F(composer3, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer3)
                    val sliderDefaults = v5.a
                    val trackModifier = m2.h(m2.f(companion, 1.0f), 4f)
                    val noSize = 0f
                    val tokensLocal = ThemeLocals.LocalTokens
                    composer3.k(tokensLocal) as DefaultThemeTokens
                    val colors = DefaultThemeTokens.colors
                    val accent = colors.accent
                    composer3.k(tokensLocal) as DefaultThemeTokens
                    // v5.e receives 1013 here, compared with 1012 for the thin track, along with
                    // the 0L first color and colors.inactiveTrack.
                    sliderDefaults.b(scope, trackModifier, false, v5.e(0L, accent, colors.inactiveTrack, composer3, 1013), null, null, noSize, noSize, composer3,
                        0x6d86038 or (bitmask2 and 0xe), 36)
                    composer3.q(true)
                } else {
                    composer3.X()
                }
                return Unit
            }
            // Measure branch: widens the child's allowed range by a padding, then reports the
            // incoming width together with the child's height.
            7 -> {
                val layout = p1 as e4.z0_2
                val measurable = p2 as w0
                val constraints = p3 as e5.a_2
                // The padding is 12f converted by the layout receiver's y0, so its amount depends
                // on what y0 returns.
                val padding = layout.y0(12f)
                val value = constraints.a
                val paddingSum = e5.a_2.k(value) + padding
                val value2 = constraints.a
                // Worked values: with k(value) = 100, i(value) = 300 and a padding of 36, the
                // child is offered 136 and 336 in the second and third slots of b, with 12 as the
                // last argument.
                val placeable = measurable.F(e5.a_2.b(value, paddingSum, e5.a_2.i(value2) + padding, 0, 0, 12))
                // The reported width is i of the original constraints, not the child's width; the
                // height is the child's b. WidgetPlacement receives the padding, 7 and the
                // placeable.
                return e4.z0_2.n0(layout, e5.a_2.i(value2), placeable.b, WidgetPlacement(padding, 7, placeable))
            }
            // Composable branch: the login title text, tagged for the expanded guest header and
            // drawn in color m3.w_2.d.
            8 -> {
                val scope = p1 as i2_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    val holder = ProfileStrings.holder
                    val text = ComposeStringKt.stringResource(ProfileStrings.loginTitle.value, composer2)
                    val textColor = m3.w_2.d
                    val tagString = t1_2.k(companion, "profile_guest_expanded_header_login_title")
                    // ProfileLambdas(9) is created only when R() returns the empty object. The
                    // next branch does the same with ProfileLambdas(10).
                    var semantics = composer2.R()
                    if (semantics === empty) {
                        semantics = ProfileLambdas(9)
                        composer2.o0(semantics)
                    }
                    @Suppress("UNCHECKED_CAST")
                    AppText.render(text, null, semantics as Function1<Any?, Unit>, tagString, textColor, null, 0, false, 0, 0, null, composer2, 28032, 0, 2018)
                } else {
                    composer2.X()
                }
                return Unit
            }
            // Composable branch: the login title for the compact guest header. It differs from the
            // previous branch only in its tag and its semantics lambda.
            9 -> {
                val scope = p1 as i2_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    val holder = ProfileStrings.holder
                    val text = ComposeStringKt.stringResource(ProfileStrings.loginTitle.value, composer2)
                    val textColor = m3.w_2.d
                    val tagString = t1_2.k(companion, "profile_guest_compact_header_login_title")
                    var semantics = composer2.R()
                    if (semantics === empty) {
                        semantics = ProfileLambdas(10)
                        composer2.o0(semantics)
                    }
                    @Suppress("UNCHECKED_CAST")
                    AppText.render(text, null, semantics as Function1<Any?, Unit>, tagString, textColor, null, 0, false, 0, 0, null, composer2, 28032, 0, 2018)
                } else {
                    composer2.X()
                }
                return Unit
            }
            // Composable branch taking an x1_2 scope: a full-size box whose modifier also uses the
            // scope, holding a loader in BrandColors.primary.
            10 -> {
                val scope = p1 as x1_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                var bitmask2 = bitmask
                if ((bitmask and 6) == 0) {
                    val composer2 = composer as r2.s_2
                    // Only g(scope) is consulted here, with no bit-8 alternative: true adds 4 and
                    // false adds 2.
                    bitmask2 = bitmask or (if (composer2.g(scope)) 4 else 2)
                }
                val changed = (bitmask2 and 0x13) != 18
                val composer3 = composer as r2.s_2
                if (composer3.U(bitmask2 and 1, changed)) {
                    // The scope itself is passed to r1.e_2.w together with the m2.d size, so the
                    // box modifier depends on the scope recorded in bitmask2.
                    val padding = r1.e_2.w(m2.d(companion, 1.0f), scope)
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val keyHash = composer3.T.hashCode()
                    val localMap = composer3.m()
                    val materialized = f3.a_2.c(padding, composer3)
                    g4.j_2.o
                    val nodeFactory = g4.i_2.b
                    composer3.h0()
                    if (composer3.S) {
                        composer3.l(nodeFactory)
                    } else {
                        composer3.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer3)
                    r2.i_2.J(localMap, g4.i_2.e, composer3)
                    r2.i_2.w(composer3, keyHash, g4.i_2.g_2)
                    r2.i_2.F(composer3, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer3)
                    val loaderColor = BrandColors.primary
                    t4_2.a(t1_2.k(companion, "dralarix_puja_form_loading_screen_loader"), loaderColor, 0.0f, 0L, 0, 0.0f, composer3, 6,
                        60)
                    composer3.q(true)
                } else {
                    composer3.X()
                }
                return Unit
            }
            // Composable branch: when U lets the body run, it passes m2.h(companion, 16f) to
            // r1.e_2.e and emits nothing else.
            11 -> {
                val scope = p1 as t1.c_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    r1.e_2.e(m2.h(companion, 16f), composer2)
                } else {
                    composer2.X()
                }
                return Unit
            }
            // Same as the branch above, but with 24f.
            12 -> {
                val scope = p1 as t1.c_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    r1.e_2.e(m2.h(companion, 24f), composer2)
                } else {
                    composer2.X()
                }
                return Unit
            }
            13 -> {
                val scope = p1 as String
                val string2 = p2 as String
                val bitmask = p3 as Int
                return Unit
            }
            14 -> {
                val scope = p1 as String
                val float = p2 as Float
                val string2 = p3 as String
                return Unit
            }
            15 -> {
                val scope = p1 as String
                val string2 = p2 as String
                val bitmask = p3 as Int
                return Unit
            }
            16 -> {
                val scope = p1 as String
                val bitmask = p2 as Int
                val bool = p3 as Boolean
                return Unit
            }
            17 -> {
                val scope = p1 as String
                val bitmask = p2 as Int
                val bitmask2 = p3 as Int
                return Unit
            }
            // Composable branch: a full-width box with 12 as the second argument to r1.e_2.z,
            // tagged "ringtone_list_loading_more". It holds a 20-unit loader in the theme loader
            // color, with 2f as the loader's third argument.
            18 -> {
                val scope = p1 as t1.c_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    val padding = t1_2.k(r1.e_2.z(m2.f(companion, 1.0f), 0.0f, 12f, 1), "ringtone_list_loading_more")
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val keyHash = composer2.T.hashCode()
                    val localMap = composer2.m()
                    val materialized = f3.a_2.c(padding, composer2)
                    g4.j_2.o
                    val nodeFactory = g4.i_2.b
                    composer2.h0()
                    if (composer2.S) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer2)
                    r2.i_2.J(localMap, g4.i_2.e, composer2)
                    r2.i_2.w(composer2, keyHash, g4.i_2.g_2)
                    r2.i_2.F(composer2, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer2)
                    composer2.k(ThemeLocals.LocalTokens) as DefaultThemeTokens
                    val loaderColor = DefaultThemeTokens.colors.loader
                    t4_2.a(m2.p(companion, 20f), loaderColor, 2f, 0L, 0, 0.0f, composer2, 390, 56)
                    composer2.q(true)
                } else {
                    composer2.X()
                }
                return Unit
            }
            19 -> {
                val scope = p1 as String
                val element = p2 as String
                val string2 = p3 as String
                return Unit
            }
            20 -> {
                val scope = p1 as String
                val element = p2 as String
                val bool = p3 as Boolean
                return Unit
            }
            // Composable branch with no skip check: a full-width row with 8-unit spacing, styled
            // through l1.m_2.g with toastBackground, padded by 12 on both axes, holding one text.
            21 -> {
                val scope = p1 as i1.y_2
                val composer = p2 as r2.o_2
                p3 as Int
                val modifier2 = m2.f(companion, 1.0f)
                val tokensLocal = ThemeLocals.LocalTokens
                val composer2 = composer as r2.s_2
                composer2.k(tokensLocal) as DefaultThemeTokens
                val tokens = DefaultThemeTokens.colors
                // The corner radius comes from LocalShapes cast to AppShapes, so a value of any
                // other type there throws ClassCastException.
                val glassModifier = l1.m_2.g(modifier2, tokens.toastBackground, z1.h.b((composer2.k(ThemeLocals.LocalShapes) as AppShapes).cornerRadius()))
                val toastPadding = 12f
                // The toast padding of 12 goes into both slots of r1.e_2.y, and the test tag is
                // applied on top of the padded modifier.
                val testTag = t1_2.k(r1.e_2.y(glassModifier, toastPadding, toastPadding), "app_deeplink_fallback_toast_container")
                val rowPolicy = f2_2.a(r1.k_2.i(8f), f3.c_2.k, composer, 54)
                val keyHash = composer2.T.hashCode()
                val localMap = composer2.m()
                val materialized = f3.a_2.c(testTag, composer)
                g4.j_2.o
                val nodeFactory = g4.i_2.b
                composer2.h0()
                if (composer2.S) {
                    composer2.l(nodeFactory)
                } else {
                    composer2.r0()
                }
                r2.i_2.J(rowPolicy, g4.i_2.f, composer)
                r2.i_2.J(localMap, g4.i_2.e, composer)
                r2.i_2.w(composer, keyHash, g4.i_2.g_2)
                r2.i_2.F(composer, g4.i_2.h_2)
                r2.i_2.J(materialized, g4.i_2.d, composer)
                composer2.k(tokensLocal) as DefaultThemeTokens
                val textColor = tokens.toastContent
                val textModifier = t1_2.k(companion, "app_nav_graph_we_couldn_t_find_what_you_re")
                var semantics = composer2.R()
                if (semantics === empty) {
                    semantics = NavLambdas(13)
                    composer2.o0(semantics)
                }
                // The message is a literal, not a string resource, so it is passed to AppText as
                // written.
                @Suppress("UNCHECKED_CAST")
                AppText.render("We couldn't find what you're looking for", null, semantics as Function1<Any?, Unit>, textModifier, textColor, null, 0, false,
                    0, 0, null, composer, 3462, 0, 2018)
                // Closes the row after its single text child.
                composer2.q(true)
                return Unit
            }
            // Delegates everything to DeeplinkScreensKt.fallback with flag 0; the scope and
            // bitmask are only cast.
            22 -> {
                val scope = p1 as i1.y_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                DeeplinkScreensKt.fallback(composer, 0)
                return Unit
            }
            // Measure branch: measures the child at a fixed square size and reports a separate
            // fixed square size for itself.
            23 -> {
                val layout = p1 as e4.z0_2
                val measurable = p2 as w0
                val constraints = p3 as e5.a_2?
                val size = layout.y0(48f)
                // Worked values: if y0 gives 144 for 48f and 60 for 20f, the child is measured at
                // 144 by 144 while the layout reports 60 by 60. o2.k2_2 then receives 144, 60 and
                // 3.
                val padding = layout.y0(20f)
                if (!(size >= 0 && size >= 0)) {
                    e5.i_2.a("width and height must be >= 0")
                }
                // The same size value is passed in all four slots of e5.b_2.h before the child is
                // measured.
                val measured = measurable.F(e5.b_2.h(size, size, size, size))
                return e4.z0_2.n0(layout, padding, padding, o2.k2_2(measured, size, padding, 3))
            }
            // Composable branch: a full-width box 48 units high holding a 24-unit loader in
            // BrandColors.primary.
            24 -> {
                val scope = p1 as t1.c_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    val modifier2 = m2.h(m2.f(companion, 1.0f), 48f)
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val keyHash = composer2.T.hashCode()
                    val localMap = composer2.m()
                    val materialized = f3.a_2.c(modifier2, composer2)
                    g4.j_2.o
                    val nodeFactory = g4.i_2.b
                    composer2.h0()
                    if (composer2.S) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer2)
                    r2.i_2.J(localMap, g4.i_2.e, composer2)
                    r2.i_2.w(composer2, keyHash, g4.i_2.g_2)
                    r2.i_2.F(composer2, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer2)
                    val loaderColor = BrandColors.primary
                    t4_2.a(m2.p(companion, 24f), loaderColor, 0.0f, 0L, 0, 0.0f, composer2, 6, 60)
                    composer2.q(true)
                } else {
                    composer2.X()
                }
                return Unit
            }
            // Composable branch: a full-width box with 16 as the second argument to r1.e_2.z,
            // tagged "puja_screen_append_loader". It holds a 28-unit loader in BrandColors.primary
            // with its own test tag.
            25 -> {
                val scope = p1 as t1.c_2
                val composer = p2 as r2.o_2
                val bitmask = p3 as Int
                val changed = (bitmask and 0x11) != 16
                val composer2 = composer as r2.s_2
                if (composer2.U(bitmask and 1, changed)) {
                    val padding = t1_2.k(r1.e_2.z(m2.f(companion, 1.0f), 0.0f, 16f, 1), "puja_screen_append_loader")
                    val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                    val keyHash = composer2.T.hashCode()
                    val localMap = composer2.m()
                    val materialized = f3.a_2.c(padding, composer2)
                    g4.j_2.o
                    val nodeFactory = g4.i_2.b
                    composer2.h0()
                    if (composer2.S) {
                        composer2.l(nodeFactory)
                    } else {
                        composer2.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer2)
                    r2.i_2.J(localMap, g4.i_2.e, composer2)
                    r2.i_2.w(composer2, keyHash, g4.i_2.g_2)
                    r2.i_2.F(composer2, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer2)
                    val loaderColor = BrandColors.primary
                    t4_2.a(t1_2.k(m2.p(companion, 28f), "puja_generic_sdui_screen_loader_2"), loaderColor, 0.0f, 0L, 0, 0.0f, composer2, 6,
                        60)
                    composer2.q(true)
                } else {
                    composer2.X()
                }
                return Unit
            }
            else -> {
                val scope = p1 as String?
                val map = p2 as Map<*, *>
                val string2 = p3 as String
                return Unit
            }
        }
    }
}

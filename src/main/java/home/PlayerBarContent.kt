/*
 * Renders one of several small icon bodies chosen by variant, with flag picking between two states
 * inside that body. invoke receives a composer and an Int bit mask. Most branches test the mask,
 * then either draw or call X(). Variants 1 and 2 instead forward flag to
 * AppScreens.shouldRequestNotifications. Any variant outside 0–4 falls to the else branch, which
 * draws the 48f play/pause button.
 */
package home

import f3.o_2
import app.coroutine.state.m_2
import m3.g0_2
import m3.w_2
import navicons.BackIcon
import app.compose3.y1_2
import pauseicons.PauseIcon
import playicons.PlayIcon
import profileicons.ProfileIcon
import r1.m2
import r1.q_2
import app.compose4.s_2
import resources.AppDrawables
import app.strings.LocalizedStrings
import app.ui6.AppScreens
import text.StringResolver
import app.theme.ThemeHolder
import net.norvilor.ThemeLocals
import uicommon.DrawableResource
import app.work2.IconRenderer
import org.jetbrains.compose.resources.StringResource

/**
 * Several composable bodies sharing one class: [variant] selects the body, [flag] toggles its state
 * (back/profile header icon, play/pause icon, active/inactive badge).
 */
class PlayerBarContent : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and picks the branch in invoke. 0 is the header icon, 1 and 2 call the
     * notification check, 3 is the active/inactive badge, and 4 and every other value draw
     * play/pause.
     */
    @JvmField val variant: Int
    /**
     * In variants 0, 3, 4 and else, true selects back, active or pause, and false selects profile,
     * inactive or play.
     */
    @JvmField val flag: Boolean

    /**
     * Only variant and flag are kept, exactly as in the two-argument constructor at the end of the
     * class.
     */
    constructor(arity: Int, variant: Int, flag: Boolean) {
        this.variant = variant
        this.flag = flag
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val variant = this.variant
        val modifier = o_2.b
        val flag = this.flag
        when (variant) {
            0 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                // The mask's low two bits set the second argument to U. A value of 2 in those bits
                // (changed 2 or 6) gives false, while 0, 1 and 3 give true. Bit 0 goes in
                // separately as skipFlag.
                val shouldRecompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.U(skipFlag, shouldRecompose)) {
                    if (flag) {
                        composerImpl.d0(-2039220408)
                        val icon = BackIcon.vector()
                        val tint = w_2.b
                        // Back icon: 24f through m2.p, the w_2.b tint and a fixed test tag string.
                        y1_2.b(icon, "Back", h4.t1_2.k(m2.p(modifier, 24f), "bhakti_header_ic_back"), tint, composerImpl, 3504, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-2038884647)
                        val icon = ProfileIcon.vector()
                        // The profile description is a localized label, unlike the fixed "Back"
                        // text of the other state.
                        val description = StringResolver.resolve(LocalizedStrings.profileLabel(), composerImpl)
                        val themeLocal = ThemeLocals.localTheme
                        composerImpl.k(themeLocal) as ThemeHolder
                        val colors = ThemeHolder.colors
                        val tint = colors.iconTint
                        // Profile state uses 32f and chains the modifier. It is clipped with
                        // z1.h.a, given colors.surface through m_2.g, passed to m_2.i with 1f and
                        // an outline colour, and finally to r1.e_2.x with 4f. The same shape value
                        // feeds both the clip and the outline call.
                        val sized = m2.p(modifier, 32f)
                        val shape = z1.h.a
                        val clipped = j3.g.c(sized, shape)
                        composerImpl.k(themeLocal) as ThemeHolder
                        val withBackground = m_2.g(clipped, colors.surface, g0_2.b)
                        composerImpl.k(themeLocal) as ThemeHolder
                        y1_2.b(
                            icon, description,
                            h4.t1_2.k(
                                r1.e_2.x(m_2.i(withBackground, 1f, w_2.c(colors.outline, 0.1f), shape), 4f),
                                "bhakti_header_ic_profile_filled",
                            ),
                            tint, composerImpl, 0, 0,
                        )
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as r2.o_2
                // Variants 1 and 2 are identical: they pass flag and r2.i_2.N(1) on and never read
                // changedArg.
                AppScreens.shouldRequestNotifications(flag, composer, r2.i_2.N(1))
                return Unit
            }
            2 -> {
                val composer = composerArg as r2.o_2
                AppScreens.shouldRequestNotifications(flag, composer, r2.i_2.N(1))
                return Unit
            }
            3 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRecompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.U(skipFlag, shouldRecompose)) {
                    // Box layout node holding the badge image.
                    val boxModifier = m2.p(modifier, 24f)
                    val measurePolicy = q_2.d(f3.c_2.a, false)
                    // The T hash, the m() result and the materialized boxModifier are gathered
                    // first, then written into the node by the r2.i_2 calls below in this fixed
                    // order.
                    val compoundKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = f3.a_2.c(boxModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    // S decides between creating a node from nodeFactory and calling r0(). The
                    // property writes that follow run in both cases.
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
                    // Drawable and label are chosen from the same flag, so the active image always
                    // pairs with the active label.
                    val painter = IconRenderer.painter(
                        if (flag) AppDrawables.activeIcon.value as DrawableResource else AppDrawables.inactiveIcon.value as DrawableResource,
                        composerImpl,
                        0,
                    )
                    val label = StringResolver.resolve(
                        if (flag) LocalizedStrings.activeLabel.value as StringResource else LocalizedStrings.inactiveLabel.value as StringResource,
                        composerImpl,
                    )
                    // 3.2 is passed as both dimensions to r1.e_2.t inside the 24f box.
                    val size = 3.2.toFloat()
                    m_2.c(painter, label, r1.e_2.t(modifier, size, size), null, null, 0.0f, null, composerImpl, 392, 120)
                    // This branch closes with q(true), unlike the q(false) calls in variant 0.
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRecompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.U(skipFlag, shouldRecompose)) {
                    // Variant 4 passes 0L as the tint and 32f as size, while the else branch tints
                    // with colors.surface on a 48f background.
                    y1_2.b(
                        if (flag) PauseIcon.vector() else PlayIcon.vector(),
                        if (flag) "Pause" else "Play",
                        m2.p(modifier, 32f), 0L, composerImpl, 384, 8,
                    )
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRecompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.U(skipFlag, shouldRecompose)) {
                    val sized = m2.p(modifier, 48f)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    // The 48f button gets a colors.accent background through w_2.c with 0.4f,
                    // shaped by z1.h.a, before the play/pause icon is drawn on top.
                    val withBackground = m_2.g(sized, w_2.c(colors.accent, 0.4f), z1.h.a)
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.surface
                    y1_2.b(
                        if (flag) PauseIcon.vector() else PlayIcon.vector(),
                        if (flag) "Pause" else "Play",
                        withBackground, tint, composerImpl, 0, 0,
                    )
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }

    /**
     * Argument order here is flag then variant, the reverse of the three-argument constructor.
     */
    constructor(flag: Boolean, variant: Int) {
        this.variant = variant
        this.flag = flag
    }
}

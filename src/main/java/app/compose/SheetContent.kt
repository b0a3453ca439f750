/*
 * Draws one of several bottom sheet pieces, chosen by the case number fixed at construction, and
 * wires onDismiss in as the action of each piece. Each invoke call receives a composer object and
 * an Int mask. Most branches compute a flag from the mask's low two bits and call U; they draw
 * only when U returns true and call X otherwise. Cases 2 to 9 and 11 each build the same two-level
 * close button inline: an outer container, then a 32-sized circle with the theme's button
 * background and a debounced click, holding an 18-sized close icon in the theme's icon tint. The
 * remaining cases pass onDismiss to composables defined elsewhere, and every path returns Unit.
 */
package app.compose

import app.callbacks.CallbackWrapper
import app.cart.addon.DralaRixScreensKt
import app.coroutine.state.ComposeLayout
import app.icons.AppScreensKt
import app.profile2.ProfileComposablesKt
import app.ringtone2.RingtoneListScreenKt
import app.theme.ThemeHolder
import net.norvilor.ThemeLocals
import app.lorsanix.detail.LorsanixScreenKt
import app.ui6.WebViewerUtils
import app.ui6.showForceUpdateDialog
import app.work2.CommonStrings
import app.strings.StringResources
import r1.m2
import app.compose4.s_2

/**
 * Composable lambdas for bottom sheet close buttons, headers and dialog actions.
 * [case] selects which content is rendered; [onDismiss] is the click or dismiss callback.
 */
class SheetContent(@JvmField val case: Int, @JvmField val onDismiss: Function0<Unit>) : Function2<Any?, Any?, Any?> {

    /**
     * Takes onDismiss first and the case last and throws away the middle Int, so two instances
     * built with the same case and onDismiss behave the same whatever that middle value was.
     */
    constructor(onDismiss: Function0<Unit>, ignored: Int, case: Int) : this(case, onDismiss)

    /**
     * Picks the branch from case. composerArg must be an r2.o_2 in every branch, or the cast
     * throws ClassCastException before anything is drawn. The branches that test the mask also
     * need composerArg to be an s_2 and changedArg to be an Int. Branches 1, 13, 15, 16 and the
     * else branch never read changedArg. They pass r2.i_2.N(1) to their callee instead.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // These three values are read once per call, before the when, and shared by the branches
        // that use them. emptyValue is compared by identity with what R returns to decide whether
        // a new object has to be made.
        val emptyValue = r2.n_2.a
        // backgroundShape is combined with the theme's button background colour in l1.m_2.g for
        // each inline close-button circle.
        val backgroundShape = m3.g0_2.b
        // Every modifier chain below starts from modifierCompanion rather than extending another
        // branch's chain, so the branches share no modifier state.
        val modifierCompanion = f3.o_2.b
        // No branch returns early. Each one falls through to the single return at the end, so the
        // only failures that can come out of invoke are the casts and whatever the called code
        // throws.
        when (case) {
            // Case 0 draws the DorreTroController content only when U agrees, passing 0 as its
            // last argument. Case 1 draws the same content with no such test.
            0 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                // Only the low two bits of changed feed this flag. For example, changed = 6 is
                // 0b110, and 6 and 3 = 2, so shouldRender is false. changed = 7 gives 7 and 3 = 3,
                // and changed = 0 gives 0, so both of those make it true.
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                // U gets the lowest bit of changed together with shouldRender. When it returns
                // false, the else branch calls X and nothing in this case is drawn.
                if (composerImpl.U(changed and 1, shouldRender)) {
                    DorreTroController.Content(onDismiss, composerImpl, 0)
                } else {
                    composerImpl.X()
                }
            }
            // Case 1 ignores changedArg and always calls the same content as case 0, passing
            // r2.i_2.N(1) where case 0 passes 0.
            1 -> {
                val composer = composerArg as r2.o_2
                DorreTroController.Content(onDismiss, composer, r2.i_2.N(1))
            }
            // Case 2 is the pattern that cases 3 to 7 and 11 copy line for line: an outer
            // container, then a clickable background circle holding the close icon. Among those
            // copies only the two label strings change.
            2 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    // The container modifier is m2.f(modifierCompanion, 1.0f) followed by r1.e_2.y
                    // with 16 and 10. Cases 3 to 9 and 11 repeat these literals rather than
                    // sharing them, so a layout change has to be made in each copy.
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    // The key hash, the locals from m and the materialized modifier are all taken
                    // before h0. They are applied to this level only after the S test below.
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    // f3.a_2.c turns containerModifier into the value that setModifier applies
                    // last. The icon level does the same with the clickable modifier.
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    // S chooses between calling l with nodeFactory and calling r0. Both paths then
                    // apply the same four values in the same order.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    // The order is measure policy, locals, key hash (w then F), then the
                    // materialized modifier. The icon level keeps this order but uses the single
                    // call i1.x0_2.v for the key-hash step.
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    // The 32 size goes on through m2.p before z1.h.a, and the background colour is
                    // layered on after both by l1.m_2.g.
                    val circleModifier = j3.g.c(m2.p(modifierCompanion, 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    // The value read for themeLocal is cast to ThemeHolder and then dropped, and
                    // the colours come from ThemeHolder.colors instead. The cast still throws if
                    // the local holds something other than a ThemeHolder.
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    // The label string is added after the background and names this sheet's close
                    // button. Each inline copy uses its own pair of button and icon labels.
                    val buttonModifier = h4.t1_2.k(l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape), "music_player_ringtone_perm_close_button")
                    // R is read once. If it returns the emptyValue object, a new value from
                    // i1.x0_2.r is used; otherwise the returned object is reused. In both cases
                    // the result must be a p1.k_2 or the cast on the next line throws.
                    val remembered = composerImpl.R()
                    // debouncedClickable receives the labelled modifier, the p1.k_2 value, false,
                    // onDismiss itself and the flags 432 and 12. A click therefore runs onDismiss
                    // directly, with no wrapper around it.
                    val clickModifier = ComposeLayout.debouncedClickable(buttonModifier, (if (remembered === emptyValue) i1.x0_2.r(composerImpl) else remembered) as p1.k_2, false, onDismiss, composerImpl, 432, 12)
                    // The inner level passes f3.c_2.e where the container passed f3.c_2.f, and
                    // materializes the clickable modifier, so the click area belongs to this inner
                    // level.
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    // i1.x0_2.v takes the icon's key hash with both setKeyHash and applyKeyHash,
                    // in place of the separate w and F calls used on the container.
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    // The content description is CommonStrings.close() passed through xb.p_2.L
                    // with the composer. Cases 8 and 9 pass the literal "Close" instead.
                    val description = xb.p_2.L(CommonStrings.close(), composerImpl)
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    // The icon is sized 18 on a fresh chain from modifierCompanion and tinted with
                    // colors.iconTint. Its flag is 384 here and in cases 3 to 7 and 11, while
                    // cases 8 and 9 pass 432.
                    o2.y1_2.b(closeIcon, description, h4.t1_2.k(m2.p(modifierCompanion, 18), "music_player_ringtone_perm_sheet_ic_close"), tint, composerImpl, 384, 0)
                    // The two q(true) calls match the two h0 calls above, one per level with the
                    // icon level first. Keep the counts equal if the nesting changes.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    // On this path nothing above runs, so neither the theme local nor R is read.
                    composerImpl.X()
                }
            }
            // Case 3 repeats case 2 line for line. Only the button label and the icon label
            // differ.
            3 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    val circleModifier = j3.g.c(m2.p(modifierCompanion, 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    // These labels name the alarm notification permission sheet's close button.
                    // They are the only change from case 2.
                    val buttonModifier = h4.t1_2.k(l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape), "music_alarm_notification_perm_close_button")
                    val remembered = composerImpl.R()
                    val clickModifier = ComposeLayout.debouncedClickable(buttonModifier, (if (remembered === emptyValue) i1.x0_2.r(composerImpl) else remembered) as p1.k_2, false, onDismiss, composerImpl, 432, 12)
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    val description = xb.p_2.L(CommonStrings.close(), composerImpl)
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    // The icon label here names the notification permission bottom sheet.
                    o2.y1_2.b(closeIcon, description, h4.t1_2.k(m2.p(modifierCompanion, 18), "music_notification_permission_bottom_sheet_ic_close"), tint, composerImpl, 384, 0)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            // Case 4 is the same copy of case 2, differing only in its labels.
            4 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    val circleModifier = j3.g.c(m2.p(modifierCompanion, 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    // This label belongs to the autostart permission sheet; every other argument
                    // matches case 2.
                    val buttonModifier = h4.t1_2.k(l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape), "music_alarm_autostart_perm_close_button")
                    val remembered = composerImpl.R()
                    val clickModifier = ComposeLayout.debouncedClickable(buttonModifier, (if (remembered === emptyValue) i1.x0_2.r(composerImpl) else remembered) as p1.k_2, false, onDismiss, composerImpl, 432, 12)
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    val description = xb.p_2.L(CommonStrings.close(), composerImpl)
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    o2.y1_2.b(closeIcon, description, h4.t1_2.k(m2.p(modifierCompanion, 18), "music_auto_start_bottom_sheet_ic_close"), tint, composerImpl, 384, 0)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            // Case 5 is another copy of case 2 with battery labels.
            5 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    val circleModifier = j3.g.c(m2.p(modifierCompanion, 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    // The battery permission button label is the only value in this modifier chain
                    // that differs from case 4.
                    val buttonModifier = h4.t1_2.k(l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape), "music_alarm_battery_perm_close_button")
                    val remembered = composerImpl.R()
                    val clickModifier = ComposeLayout.debouncedClickable(buttonModifier, (if (remembered === emptyValue) i1.x0_2.r(composerImpl) else remembered) as p1.k_2, false, onDismiss, composerImpl, 432, 12)
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    val description = xb.p_2.L(CommonStrings.close(), composerImpl)
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    o2.y1_2.b(closeIcon, description, h4.t1_2.k(m2.p(modifierCompanion, 18), "music_battery_optimization_bottom_sheet_ic_close"), tint, composerImpl, 384, 0)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            // Case 6 is another copy of case 2 with exact-alarm labels.
            6 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    val circleModifier = j3.g.c(m2.p(modifierCompanion, 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    // This label and the icon label below are what set this case apart from case
                    // 5.
                    val buttonModifier = h4.t1_2.k(l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape), "music_alarm_exact_perm_close_button")
                    val remembered = composerImpl.R()
                    val clickModifier = ComposeLayout.debouncedClickable(buttonModifier, (if (remembered === emptyValue) i1.x0_2.r(composerImpl) else remembered) as p1.k_2, false, onDismiss, composerImpl, 432, 12)
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    val description = xb.p_2.L(CommonStrings.close(), composerImpl)
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    o2.y1_2.b(closeIcon, description, h4.t1_2.k(m2.p(modifierCompanion, 18), "music_exact_alarm_permission_bottom_sheet_ic_close"), tint, composerImpl, 384, 0)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            // Case 7 is another copy of case 2 with full-screen intent labels.
            7 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    val circleModifier = j3.g.c(m2.p(modifierCompanion, 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    // Only the full-screen permission labels differ from case 6.
                    val buttonModifier = h4.t1_2.k(l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape), "music_alarm_fullscreen_perm_close_button")
                    val remembered = composerImpl.R()
                    val clickModifier = ComposeLayout.debouncedClickable(buttonModifier, (if (remembered === emptyValue) i1.x0_2.r(composerImpl) else remembered) as p1.k_2, false, onDismiss, composerImpl, 432, 12)
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    val description = xb.p_2.L(CommonStrings.close(), composerImpl)
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    o2.y1_2.b(closeIcon, description, h4.t1_2.k(m2.p(modifierCompanion, 18), "music_full_screen_intent_permission_bottom_sheet_ic_close"), tint, composerImpl, 384, 0)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            // Case 8 keeps the same two levels but changes the click wiring: the callback is a
            // CallbackWrapper passed to o0 and rebuilt when g reports a change. The label is
            // applied after the click modifier instead of before it.
            8 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    val circleModifier = j3.g.c(m2.p(modifierCompanion, 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    val backgroundModifier = l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape)
                    // g is asked about onDismiss before R is read. Either a true result from g or
                    // R returning the emptyValue object leads to a new CallbackWrapper. If g
                    // returns false and R returns an earlier wrapper, that wrapper is used
                    // unchanged.
                    val callbackChanged = composerImpl.g(onDismiss)
                    var clickAction = composerImpl.R()
                    // Re-create the click callback when onDismiss changes
                    if (callbackChanged || clickAction === emptyValue) {
                        // The 12 passed here and the 13 passed in case 9 are the only difference
                        // between the two wrappers. o0 receives the new wrapper right after it is
                        // made.
                        clickAction = CallbackWrapper(12, onDismiss)
                        composerImpl.o0(clickAction)
                    }
                    // debouncedClickable gets null where the other inline close buttons pass a
                    // p1.k_2, and flags 0 and 15 instead of 432 and 12. The cast checks only that
                    // clickAction is a Function0, not its Unit type argument.
                    @Suppress("UNCHECKED_CAST")
                    val clickModifier = h4.t1_2.k(ComposeLayout.debouncedClickable(backgroundModifier, null, false, clickAction as Function0<Unit>, composerImpl, 0, 15),
                            "teltaza_name_entry_sheet_close_button")
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    // The description is the literal "Close" rather than a value built from
                    // CommonStrings.close(), and the icon flags are 432 rather than 384.
                    o2.y1_2.b(closeIcon, "Close", h4.t1_2.k(m2.p(modifierCompanion, 18), "teltaza_name_entry_bottom_sheet_ic_close"), tint, composerImpl,
                            432, 0)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            // Case 9 matches case 8 except for where its label sits. The label starts the circle
            // chain, before the 32 size, and the clickable modifier gets no label of its own.
            9 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    // Because the label is put on modifierCompanion before m2.p and z1.h.a, it is
                    // part of the chain that every later modifier in this branch extends.
                    val circleModifier = j3.g.c(m2.p(h4.t1_2.k(modifierCompanion, "teltaza_sku_detail_sheet_close_button"), 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    val backgroundModifier = l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape)
                    val callbackChanged = composerImpl.g(onDismiss)
                    var clickAction = composerImpl.R()
                    // Re-create the click callback when onDismiss changes
                    if (callbackChanged || clickAction === emptyValue) {
                        // The wrapper here is built with 13. The g-or-empty test that decides when
                        // to rebuild it is the same as in case 8.
                        clickAction = CallbackWrapper(13, onDismiss)
                        composerImpl.o0(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickModifier = ComposeLayout.debouncedClickable(backgroundModifier, null, false, clickAction as Function0<Unit>, composerImpl, 0, 15)
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    // The same literal "Close" description and 432 flag as case 8, with this
                    // sheet's icon label.
                    o2.y1_2.b(closeIcon, "Close", h4.t1_2.k(m2.p(modifierCompanion, 18), "teltaza_sku_detail_bottom_sheet_ic_close"), tint, composerImpl,
                            432, 0)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            // Case 10 hands onDismiss to LorsanixScreenKt.BackHeader together with 0 and null,
            // after the usual U test.
            10 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    LorsanixScreenKt.BackHeader(0, null, onDismiss, composerImpl)
                } else {
                    composerImpl.X()
                }
            }
            // Case 11 is another copy of the case 2 close button, carrying ringtone permission
            // labels.
            11 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    val containerModifier = r1.e_2.y(m2.f(modifierCompanion, 1.0f), 16, 10)
                    val containerPolicy = r1.q_2.d(f3.c_2.f, false)
                    val containerKeyHash = composerImpl.T.hashCode()
                    val containerLocals = composerImpl.m()
                    val materializedContainer = f3.a_2.c(containerModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(containerPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(containerLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, containerKeyHash, setKeyHash)
                    val applyKeyHash = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyKeyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materializedContainer, setModifier, composerImpl)
                    val circleModifier = j3.g.c(m2.p(modifierCompanion, 32), z1.h.a)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal) as ThemeHolder
                    val colors = ThemeHolder.colors
                    // These ringtone permission labels are the only values that set this case
                    // apart from case 2.
                    val buttonModifier = h4.t1_2.k(l1.m_2.g(circleModifier, colors.buttonBackground, backgroundShape), "music_ringtone_permission_close_button")
                    val remembered = composerImpl.R()
                    val clickModifier = ComposeLayout.debouncedClickable(buttonModifier, (if (remembered === emptyValue) i1.x0_2.r(composerImpl) else remembered) as p1.k_2, false, onDismiss, composerImpl, 432, 12)
                    val iconPolicy = r1.q_2.d(f3.c_2.e, false)
                    val iconKeyHash = composerImpl.T.hashCode()
                    val iconLocals = composerImpl.m()
                    val materializedIcon = f3.a_2.c(clickModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(iconPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(iconLocals, setLocals, composerImpl)
                    i1.x0_2.v(iconKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    r2.i_2.J(materializedIcon, setModifier, composerImpl)
                    val closeIcon = AppScreensKt.getCloseIcon()
                    val description = xb.p_2.L(CommonStrings.close(), composerImpl)
                    composerImpl.k(themeLocal) as ThemeHolder
                    val tint = colors.iconTint
                    // The icon flags stay 384, as in case 2; only the line break differs.
                    o2.y1_2.b(closeIcon, description, h4.t1_2.k(m2.p(modifierCompanion, 18), "music_ringtone_permission_bottom_sheet_ic_close"), tint, composerImpl,
                            384, 0)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            // Case 12 makes one o2.t_2.m call. onDismiss goes in as the first argument, with a
            // labelled modifier and WebViewerUtils.updateButtonContent as the content. The flags
            // 805306416 and 508 are passed through unchanged.
            12 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    // The label goes straight onto modifierCompanion, with no size or background
                    // added.
                    val buttonModifier = h4.t1_2.k(modifierCompanion, "common_force_update_dialog_cta_update")
                    val buttonContent = WebViewerUtils.updateButtonContent
                    o2.t_2.m(onDismiss, buttonModifier, false, null, null, null, buttonContent, composerImpl, 805306416, 508)
                } else {
                    composerImpl.X()
                }
            }
            // Case 13 passes onDismiss directly to showForceUpdateDialog. Like case 1, it never
            // reads changedArg and does no U test.
            13 -> {
                val composer = composerArg as r2.o_2
                showForceUpdateDialog(onDismiss, composer, r2.i_2.N(1))
            }
            14 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    // As in case 12, the label goes straight onto modifierCompanion. The flags
                    // 1572912 and 60 go to o2.t_2.e unchanged.
                    val buttonModifier = h4.t1_2.k(modifierCompanion, "dralarix_back_button")
                    // Back button with onDismiss as its click; the body is the shared lambda from
                    // DralaRixScreensKt.
                    o2.t_2.e(onDismiss, buttonModifier, false, null, null, DralaRixScreensKt.bodyLambda, composerImpl, 1572912, 60)
                } else {
                    composerImpl.X()
                }
            }
            // Cases 15 and 16 pass onDismiss to the expanded and the compact guest header
            // respectively, without the U test and with r2.i_2.N(1) as the last argument.
            15 -> {
                val composer = composerArg as r2.o_2
                ProfileComposablesKt.GuestExpandedHeader(onDismiss, composer, r2.i_2.N(1))
            }
            16 -> {
                val composer = composerArg as r2.o_2
                ProfileComposablesKt.GuestCompactHeader(onDismiss, composer, r2.i_2.N(1))
            }
            // Case 17 builds its title from StringResources.topBarTitle.value, which must be an
            // ec0.e0_2 or the cast throws. It converts the title with xb.p_2.L and hands it and
            // onDismiss to topBar.
            17 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    // topBarTitle.value is read again on every call that passes the U test; this
                    // class does not cache it.
                    DralaRixScreensKt.topBar(0, xb.p_2.L(StringResources.topBarTitle.value as ec0.e0_2, composerImpl), onDismiss, composerImpl)
                } else {
                    composerImpl.X()
                }
            }
            // Case 18 repeats case 17 exactly, so the two case numbers draw the same top bar.
            18 -> {
                val composer = composerArg as r2.o_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.U(changed and 1, shouldRender)) {
                    DralaRixScreensKt.topBar(0, xb.p_2.L(StringResources.topBarTitle.value as ec0.e0_2, composerImpl), onDismiss, composerImpl)
                } else {
                    composerImpl.X()
                }
            }
            else -> {
                // Every case value not listed above, negative ones and values above 18 included,
                // ends here. It passes onDismiss to RingtoneSnackbar without reading changedArg.
                val composer = composerArg as r2.o_2
                RingtoneListScreenKt.RingtoneSnackbar(onDismiss, composer, r2.i_2.N(1))
            }
        }
        // Unit is returned on every path, so the caller gets no sign of which branch ran or
        // whether anything was drawn.
        return Unit
    }
}

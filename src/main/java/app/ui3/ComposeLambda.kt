/*
 * Holds seven bodies behind a single two-argument function, and caseIndex picks one when the
 * object is built. Cases 0, 4, 5, 6 and the else branch cast p1 to r2.s_2 and p2 to Int, then emit
 * UI: a bookmark icon, a MessageSnackbar, a two-text row, a selection icon or a title text. Cases
 * 1 and 2 update a String-keyed map, and case 3 computes a pivot pair from two e5.k_2 bounds.
 * Every case reads or writes the same `state` object, which is the only state the instance
 * carries.
 */
package app.ui3

import actions.StateAction
import app.components.MessageSnackbar
import app.theme.AppColors
import text.AppText
import common.selectedIcon
import dimens.Dimens
import drawables.unselectedIcon
import icons.bookmarkOutlineIcon
import positioning.StateCallback
import resources.MusicStrings
import textlayout.TextCallback
import app.theme.LocalAppColors
import topbar.TitleCallback

/**
 * Both fields are fixed at construction; caseIndex values outside 0 to 6 fall through to the else
 * branch.
 */
class ComposeLambda(
    @JvmField val state: r2.z0_2<Any?>,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = f3.o_2.b
        val empty = r2.n_2.a
        return when (caseIndex) {
            0 -> {
                val composer = p1 as r2.s_2
                val changed = p2 as Int
                // The first argument is the low bit of changed, and the second is true unless the
                // low two bits equal 2; for example changed=2 gives (0, false) and changed=3 gives
                // (1, true), and a false result leads to composer.X instead of emitting content.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val icon = bookmarkOutlineIcon()
                    val description = xb.p_2.L(MusicStrings.bookmarkDescription.value as ec0.e0_2, composer)
                    composer.k(LocalAppColors) as AppColors
                    val tint = AppColors.defaults.iconTint
                    val sized = r1.m2.p(modifier, 24f)
                    // The value from composer.R is compared by identity with r2.n_2.a, and only on
                    // a match is a new StateCallback built and passed to composer.o0, so later
                    // passes reuse the stored object instead of allocating a new one.
                    var callback = composer.R()
                    if (callback === empty) {
                        callback = StateCallback(state, 12)
                        composer.o0(callback)
                    }
                    o2.y1_2.b(
                        icon,
                        description,
                        h4.t1_2.k(
                            e4.d0_2.l(sized, callback as Function1<Any?, Any?>),
                            "music_on_pre_scroll_ic_bookmark_outline"
                        ),
                        tint,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.X()
                }
                Unit
            }
            1 -> {
                val id = p1 as String
                val option = p2 as l3.c_2
                // The map is replaced only when the entry for id differs by equals; `+` builds a
                // new map, so state.value gets a new object rather than the old map being changed
                // in place.
                if ((state.value as Map<String, l3.c_2>)[id] != option) {
                    state.value = (state.value as Map<String, l3.c_2>) + Pair(id, option)
                }
                Unit
            }
            // Identical to case 1: the same map update on the same state.
            2 -> {
                val id = p1 as String
                val option = p2 as l3.c_2
                if ((state.value as Map<String, l3.c_2>)[id] != option) {
                    state.value = (state.value as Map<String, l3.c_2>) + Pair(id, option)
                }
                Unit
            }
            3 -> {
                val target = p1 as e5.k_2
                val anchor = p2 as e5.k_2
                val i = o2.i2_2.a
                val anchorLeft = anchor.a
                val anchorBottom = anchor.d
                val anchorRight = anchor.c
                val anchorTop = anchor.b
                val targetRight = target.c
                val targetTop = target.b
                val targetBottom = target.d
                val targetLeft = target.a
                // Worked example: anchorLeft=0, anchorRight=100, targetLeft=40, targetRight=80
                // gives ((80+40)/2 - 0) = 60, then 60 divided by anchor.d(). The /2 is integer
                // division before toFloat, so odd sums are truncated. With no horizontal overlap
                // the result is 1 when the anchor lies wholly left of the target and 0 otherwise.
                val pivotX: Float = if (anchorLeft < targetRight) {
                    if (anchorRight <= targetLeft) {
                        1.0f
                    } else if (anchor.d() != 0) {
                        ((minOf(target.c, anchorRight) + maxOf(targetLeft, anchorLeft)) / 2 - anchorLeft).toFloat() / anchor.d()
                    } else {
                        0.0f
                    }
                } else {
                    0.0f
                }
                // The vertical rule mirrors the horizontal one, with top and bottom in place of
                // left and right; pivotY keeps 0 when anchor.b() is 0 or when anchorTop is not
                // below targetBottom.
                var pivotY = 0.0f
                if (anchorTop < targetBottom) {
                    if (anchorBottom <= targetTop) {
                        pivotY = 1.0f
                    } else if (anchor.b() != 0) {
                        pivotY = ((minOf(targetBottom, anchorBottom) + maxOf(targetTop, anchorTop)) / 2 - anchorTop).toFloat() / anchor.b()
                    }
                }
                // Both pivots are written together as one new value, replacing whatever state
                // held.
                state.value = m3.b1_2(m3.g0_2.l(pivotX, pivotY))
                Unit
            }
            4 -> {
                val composer = p1 as r2.s_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // The dismiss action is cached with the same identity check as case 0, so one
                    // StateAction(state, 19) survives across passes.
                    var dismiss = composer.R()
                    if (dismiss === empty) {
                        dismiss = StateAction(state, 19)
                        composer.o0(dismiss)
                    }
                    MessageSnackbar(dismiss as Function0<Unit>, null, null, 0, null, null, null, composer, 6, 126)
                } else {
                    composer.X()
                }
                Unit
            }
            5 -> {
                val composer = p1 as r2.s_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val fullWidth = vc.g.r(modifier)
                    val padded = r1.e_2.z(
                        r1.e_2.B(r1.e_2.H(fullWidth, r1.d_2.e(composer).f), 0.0f, 56f, 0.0f, 0.0f, 13),
                        16f,
                        0.0f,
                        2
                    )
                    val cornerSize = 12f
                    val clipped = j3.g.c(padded, z1.h.b(cornerSize))
                    val rowColor = m3.g0_2.e(4279970587L)
                    val rectangle = m3.g0_2.b
                    val rowModifier = r1.e_2.y(l1.m_2.g(clipped, rowColor, rectangle), cornerSize, 10f)
                    val centerVertically = f3.c_2.k
                    // The row policy uses 8f spacing and the alignment from f3.c_2.k.
                    val rowPolicy = r1.f2_2.a(r1.k_2.i(8f), centerVertically, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowMaterialized = f3.a_2.c(rowModifier, composer)
                    val nodeFactory = g4.i_2.b
                    // The same open-and-set sequence runs twice, first with the row values and
                    // then with the box values, and each sequence is later matched by a
                    // composer.q(true).
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setPolicy = g4.i_2.f
                    r2.i_2.J(rowPolicy, setPolicy, composer)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(rowLocals, setLocals, composer)
                    val setHash = g4.i_2.g_2
                    r2.i_2.w(composer, rowHash, setHash)
                    val applyHash = g4.i_2.h_2
                    r2.i_2.F(composer, applyHash)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(rowMaterialized, setModifier, composer)
                    val boxModifier = l1.m_2.g(
                        j3.g.c(r1.m2.p(modifier, 20f), z1.h.a),
                        m3.g0_2.e(4283215696L),
                        rectangle
                    )
                    val boxPolicy = r1.q_2.d(f3.c_2.e, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val boxMaterialized = f3.a_2.c(boxModifier, composer)
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(boxPolicy, setPolicy, composer)
                    r2.i_2.J(boxLocals, setLocals, composer)
                    // One call here takes boxHash, setHash and applyHash, where the row used the
                    // two separate calls r2.i_2.w and r2.i_2.F.
                    i1.x0_2.v(boxHash, composer, setHash, composer, applyHash)
                    r2.i_2.J(boxMaterialized, setModifier, composer)
                    val textColor = m3.w_2.d
                    val placeholderTag = h4.t1_2.k(modifier, "music_content_text_2")
                    var placeholderCallback = composer.R()
                    if (placeholderCallback === empty) {
                        placeholderCallback = TextCallback(24)
                        composer.o0(placeholderCallback)
                    }
                    // The placeholder text is always the empty string; only its tag and callback
                    // set it apart.
                    AppText(
                        "", null, placeholderCallback as Function1<Any?, Any?>, placeholderTag, textColor,
                        null, 0, false, 0, 0, null, composer, 28038, 0, 2018
                    )
                    // This q(true) pairs with the second open sequence, so the message text below
                    // comes after it.
                    composer.q(true)
                    // A null state value turns into an empty message instead of reaching AppText
                    // as null.
                    val value = state.value as String?
                    val message = value ?: ""
                    val messageTag = h4.t1_2.k(modifier, "music_content_ringtone_message")
                    var messageCallback = composer.R()
                    if (messageCallback === empty) {
                        messageCallback = TextCallback(25)
                        composer.o0(messageCallback)
                    }
                    AppText(
                        message, null, messageCallback as Function1<Any?, Any?>, messageTag, textColor,
                        null, 0, false, 0, 0, null, composer, 28032, 0, 2018
                    )
                    // Pairs with the first open sequence, after both texts are emitted.
                    composer.q(true)
                } else {
                    composer.X()
                }
                Unit
            }
            6 -> {
                val composer = p1 as r2.s_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // A null or non-Boolean state value makes this cast throw.
                    val icon = if (state.value as Boolean) selectedIcon() else unselectedIcon()
                    val tint = m3.w_2.d
                    // The icon side is Dimens.iconSize scaled by 0.6; if iconSize were 24 this
                    // would be 14.4.
                    o2.y1_2.b(icon, null, r1.m2.p(modifier, Dimens.iconSize * 0.6f), tint, composer, 3504, 0)
                } else {
                    composer.X()
                }
                Unit
            }
            else -> {
                val composer = p1 as r2.s_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Unlike case 5, a null title is passed on to AppText unchanged.
                    val title = state.value as String?
                    var callback = composer.R()
                    if (callback === empty) {
                        callback = TitleCallback(29)
                        composer.o0(callback)
                    }
                    AppText(
                        title, null, callback as Function1<Any?, Any?>,
                        h4.t1_2.k(modifier, "app_top_app_bar_action_bar_title"), 0L,
                        null, 0, false, 0, 0, null, composer, 3456, 0, 2034
                    )
                } else {
                    composer.X()
                }
                Unit
            }
        }
    }
}

/*
 * Builds small UI pieces (headers, loaders, banners, spacers, dividers and an empty-state block)
 * and two do-nothing callbacks behind one three-argument invoke, picking the piece by the kind
 * value fixed at construction. Most branches cast p2 to r2.s_2 and p3 to an Int of flags, run
 * their body only when U returns true, and call X instead when it returns false. Layout nodes are
 * opened with h0 and later closed in nested order, and their measure policy, local map, key hash
 * and modifier are written right after opening. Remembered callbacks are read with R, compared by
 * identity with the r2.n_2.a sentinel, and created and stored with o0 only when the sentinel comes
 * back. Kinds 15 to 28 forward to private methods, and kind 0 is the only branch that returns
 * something other than Unit.
 */
package app.ui

import app.compose3.t4_2

/**
 * Composable lambdas and callbacks for several screens, selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdas(@JvmField val kind: Int) : j80.l_2<Any?, Any?, Any?, Any?> {

    /**
     * Ignores p1, opens one row node holding the filled bookmark icon and the section title, and
     * closes it before returning Unit.
     */
    private fun savedSongsSectionItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p3 must be an Int and p2 an r2.s_2; anything else throws ClassCastException before any
        // node is opened, so no open/close pairing is left half done.
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        // Worked masks: changed = 16 gives 16 and 0x11 = 16, so the second argument is false;
        // changed = 17 gives 17, and changed = 0 gives 0, both true. Bit 0 of changed is passed
        // separately as the first argument.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val modifier = f3.o_2.b
            // The row modifier is built from the base modifier with fill factor 1.0f and then the
            // pair 16f, 12f; the row policy gets spacing 4f, alignment f3.c_2.k and flag value 54.
            val rowModifier = r1.e_2.y(r1.m2.f(modifier, 1.0f), 16f, 12f)
            val rowPolicy = r1.f2_2.a(r1.k_2.i(4f), f3.c_2.k, composer, 54)
            // Key hash, local map and materialized modifier are all computed before h0 and written
            // into the node after it, in the order measure policy, local map, key hash, F,
            // modifier.
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = f3.a_2.c(rowModifier, composer)
            val nodeFactory = g4.i_2.b
            composer.h0()
            // S picks between l(nodeFactory) and r0(); exactly one of them runs after each h0.
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            r2.i_2.J(rowPolicy, g4.i_2.f, composer)
            r2.i_2.J(localMap, g4.i_2.e, composer)
            r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composer, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composer)
            // This icon comes from androidx.room.p0_2.y() on every call, unlike the kind 12 icon,
            // which is cached in a static field.
            val bookmarkIcon = androidx.room.p0_2.y()
            val theme = ya0.c_2.a
            // The value read through k is only cast, so a value of another type throws here; the
            // colors themselves come from the static ab0.v_2.b.
            composer.k(theme) as ab0.v_2
            val colors = ab0.v_2.b
            val iconTint = colors.v
            o2.y1_2.b(
                bookmarkIcon,
                null,
                h4.t1_2.k(r1.m2.p(modifier, 24f), "music_saved_songs_screen_ic_bookmark_filled"),
                iconTint,
                composer,
                432,
                0
            )
            // getValue's result is cast to ec0.e0_2 before xb.p_2.L turns it into the title; a
            // different type throws ClassCastException.
            val title = xb.p_2.L(wm.v_2.a.getValue() as ec0.e0_2, composer)
            composer.k(theme) as ab0.v_2
            val titleColor = colors.s
            val titleModifier = h4.t1_2.k(modifier, "music_saved_songs_screen_music_saved_songs_section_header")
            // First pass: R returns the r2.n_2.a sentinel, so ev.w_2(27) is created and stored
            // with o0. Later passes get the stored object back and reuse that same instance,
            // because the comparison is by identity.
            var onTextLayout = composer.R()
            if (onTextLayout === r2.n_2.a) {
                onTextLayout = ev.w_2(27)
                composer.o0(onTextLayout)
            }
            // Text call shape shared across this class: the text, null, the remembered callback,
            // modifier, color, then defaults, ending with flags 3456, 0 and 2018.
            gb0.c_2.f(
                title, null, onTextLayout as (Any?) -> Unit, titleModifier, titleColor, null, 0, false, 0, 0, null,
                composer, 3456, 0, 2018
            )
            // Closes the row opened by h0 above, so the icon and title are its only children.
            composer.q(true)
        } else {
            // Skip path: nothing is emitted and no h0 was called, so no matching close is needed
            // here.
            composer.X()
        }
        return Unit
    }

    /**
     * Emits only a text element, with no node of its own, so there is no h0/q pair. Kind 13 shows
     * the same wm.v_2.e title and color s, but inside a padded row under a different string id.
     */
    private fun musicSuggestionsHeaderItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val title = xb.p_2.L(wm.v_2.e.getValue() as ec0.e0_2, composer)
            composer.k(ya0.c_2.a) as ab0.v_2
            val titleColor = ab0.v_2.b.s
            // Padding is passed as four values plus the trailing 4; kind 8's box and kind 9's text
            // use the same helper with 0f, 8f, 0f, 20f and 5.
            val titleModifier = h4.t1_2.k(
                r1.e_2.B(f3.o_2.b, 16f, 20f, 0.0f, 8f, 4),
                "music_saved_songs_screen_music_suggestions_section_header_2"
            )
            var onTextLayout = composer.R()
            if (onTextLayout === r2.n_2.a) {
                onTextLayout = ev.w_2(28)
                composer.o0(onTextLayout)
            }
            gb0.c_2.f(
                title, null, onTextLayout as (Any?) -> Unit, titleModifier, titleColor, null, 0, false, 0, 0, null,
                composer, 3456, 0, 2018
            )
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Opens a box node sized from fillWidth and loaderSize, places one t4_2.a loader in it, and
     * closes it.
     */
    private fun savedSongsLoaderItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val modifier = f3.o_2.b
            val fillWidth = r1.m2.f(modifier, 1.0f)
            // loaderSize feeds both r1.e_2.x for the box and r1.m2.p for the loader, so one edit
            // changes both.
            val loaderSize = 24f
            val boxModifier = r1.e_2.x(fillWidth, loaderSize)
            // The same box policy, f3.c_2.e with false, is used by every single box node in this
            // class.
            val boxPolicy = r1.q_2.d(f3.c_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = f3.a_2.c(boxModifier, composer)
            val nodeFactory = g4.i_2.b
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxPolicy, g4.i_2.f, composer)
            r2.i_2.J(localMap, g4.i_2.e, composer)
            r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composer, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composer)
            // Passes 0L where kind 14 passes the theme color v; the loader here also ends with
            // flags 390 and 58 instead of 390 and 56.
            t4_2.a(
                h4.t1_2.k(r1.m2.p(modifier, loaderSize), "music_saved_songs_screen_loader_3"),
                0L, 2f, 0L, 0, 0.0f, composer, 390, 58
            )
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Has no U check and never reads p3, so each call emits the whole banner: a row node holding a
     * dot box (which wraps an empty text) followed by the message text. It differs from
     * musicOnResumeDaysItem and musicOnResumeAlreadySetItem only in the dot color constant, the
     * string ids, the fr.h arguments and the wm.i_2 message key.
     */
    private fun musicOnResumeContentItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as r2.s_2
        val modifier = f3.o_2.b
        val fillWidth = r1.m2.f(modifier, 1.0f)
        // cornerRadius is used three times, once for the z1.h.b clip shape and twice as the
        // r1.e_2.y pair, so changing it also changes the banner's inner spacing.
        val cornerRadius = 12f
        val clipped = j3.g.c(fillWidth, z1.h.b(cornerRadius))
        val bannerColor = m3.g0_2.e(4280099109L)
        val rectangleShape = m3.g0_2.b
        // The chain runs in this order: fill factor, then the j3.g.c clip, then the l1.m_2.g
        // background with bannerColor and rectangleShape, then the r1.e_2.y pair. Moving the clip
        // after the background would change which layer it applies to.
        val bannerModifier = r1.e_2.y(l1.m_2.g(clipped, bannerColor, rectangleShape), cornerRadius, cornerRadius)
        val centerVertically = f3.c_2.k
        // Row policy: spacing 8f between children, vertical alignment f3.c_2.k, flags 54.
        val rowPolicy = r1.f2_2.a(r1.k_2.i(8f), centerVertically, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(bannerModifier, composer)
        val nodeFactory = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        // The g4.i_2 setters are held in locals because both the row node and the nested dot node
        // write through them.
        val setMeasurePolicy = g4.i_2.f
        r2.i_2.J(rowPolicy, setMeasurePolicy, composer)
        val setLocalMap = g4.i_2.e
        r2.i_2.J(localMap, setLocalMap, composer)
        val setCompositeKeyHash = g4.i_2.g_2
        r2.i_2.w(composer, compositeKeyHash, setCompositeKeyHash)
        val nodeInit = g4.i_2.h_2
        r2.i_2.F(composer, nodeInit)
        val setModifier = g4.i_2.d
        r2.i_2.J(materialized, setModifier, composer)
        // The dot starts from the base modifier, not fillWidth: size 21f, clip z1.h.a, then its
        // own color constant with the shared rectangleShape.
        val dotModifier = l1.m_2.g(j3.g.c(r1.m2.p(modifier, 21f), z1.h.a), m3.g0_2.e(4280468830L), rectangleShape)
        val boxPolicy = r1.q_2.d(f3.c_2.e, false)
        // Read after the row's setters have run, so the second h0 opens the dot box as a child of
        // the row.
        val dotKeyHash = composer.T.hashCode()
        val dotLocalMap = composer.m()
        val dotMaterialized = f3.a_2.c(dotModifier, composer)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        r2.i_2.J(boxPolicy, setMeasurePolicy, composer)
        r2.i_2.J(dotLocalMap, setLocalMap, composer)
        r2.i_2.w(composer, dotKeyHash, setCompositeKeyHash)
        r2.i_2.F(composer, nodeInit)
        r2.i_2.J(dotMaterialized, setModifier, composer)
        // textColor m3.w_2.d is shared by the empty icon text and the message.
        val textColor = m3.w_2.d
        val iconTextModifier = h4.t1_2.k(modifier, "music_on_resume_text_2")
        var iconTextCallback = composer.R()
        // The sentinel is held once in a local and compared against both remembered callbacks.
        val empty = r2.n_2.a
        if (iconTextCallback === empty) {
            iconTextCallback = fr.h(4)
            composer.o0(iconTextCallback)
        }
        // Empty text placed inside the dot box; its flags 28038 differ from the message's 28032,
        // so the two calls are not interchangeable.
        gb0.c_2.f(
            "", null, iconTextCallback as (Any?) -> Unit, iconTextModifier, textColor, null, 0, false, 0, 0, null,
            composer, 28038, 0, 2018
        )
        // Closes the dot box, so the message below becomes the row's second child rather than part
        // of the dot.
        composer.q(true)
        // The message comes from wm.i_2.Y; the other two banner methods read h0 and c at this
        // step.
        val message = xb.p_2.L(wm.i_2.Y.getValue() as ec0.e0_2, composer)
        val messageModifier = h4.t1_2.k(modifier, "music_on_resume_alarm_saved_success")
        var messageCallback = composer.R()
        if (messageCallback === empty) {
            messageCallback = fr.h(5)
            composer.o0(messageCallback)
        }
        gb0.c_2.f(
            message, null, messageCallback as (Any?) -> Unit, messageModifier, textColor, null, 0, false, 0, 0, null,
            composer, 28032, 0, 2018
        )
        // Closes the row; together with the close above it pairs the two h0 calls in nested order.
        composer.q(true)
        return Unit
    }

    /**
     * Same banner structure as musicOnResumeContentItem, and also without a U check; only the dot
     * color, the wm.i_2.h0 message, the fr.h arguments 7 and 8 and the string ids differ.
     */
    private fun musicOnResumeDaysItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as r2.s_2
        val modifier = f3.o_2.b
        val fillWidth = r1.m2.f(modifier, 1.0f)
        val cornerRadius = 12f
        val clipped = j3.g.c(fillWidth, z1.h.b(cornerRadius))
        val bannerColor = m3.g0_2.e(4280099109L)
        val rectangleShape = m3.g0_2.b
        val bannerModifier = r1.e_2.y(l1.m_2.g(clipped, bannerColor, rectangleShape), cornerRadius, cornerRadius)
        val centerVertically = f3.c_2.k
        val rowPolicy = r1.f2_2.a(r1.k_2.i(8f), centerVertically, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(bannerModifier, composer)
        val nodeFactory = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = g4.i_2.f
        r2.i_2.J(rowPolicy, setMeasurePolicy, composer)
        val setLocalMap = g4.i_2.e
        r2.i_2.J(localMap, setLocalMap, composer)
        val setCompositeKeyHash = g4.i_2.g_2
        r2.i_2.w(composer, compositeKeyHash, setCompositeKeyHash)
        val nodeInit = g4.i_2.h_2
        r2.i_2.F(composer, nodeInit)
        val setModifier = g4.i_2.d
        r2.i_2.J(materialized, setModifier, composer)
        // Dot color constant specific to this banner; everything else in the chain matches the
        // other two banner methods.
        val dotModifier = l1.m_2.g(j3.g.c(r1.m2.p(modifier, 21f), z1.h.a), m3.g0_2.e(4293213758L), rectangleShape)
        val boxPolicy = r1.q_2.d(f3.c_2.e, false)
        val dotKeyHash = composer.T.hashCode()
        val dotLocalMap = composer.m()
        val dotMaterialized = f3.a_2.c(dotModifier, composer)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        r2.i_2.J(boxPolicy, setMeasurePolicy, composer)
        r2.i_2.J(dotLocalMap, setLocalMap, composer)
        r2.i_2.w(composer, dotKeyHash, setCompositeKeyHash)
        r2.i_2.F(composer, nodeInit)
        r2.i_2.J(dotMaterialized, setModifier, composer)
        val textColor = m3.w_2.d
        val iconTextModifier = h4.t1_2.k(modifier, "music_on_resume_text_3")
        var iconTextCallback = composer.R()
        val empty = r2.n_2.a
        if (iconTextCallback === empty) {
            // Callback slots 7 and 8 are used here; the other banners use 4 and 5, or 2 and 3, so
            // each remembered callback stays distinct.
            iconTextCallback = fr.h(7)
            composer.o0(iconTextCallback)
        }
        gb0.c_2.f(
            "", null, iconTextCallback as (Any?) -> Unit, iconTextModifier, textColor, null, 0, false, 0, 0, null,
            composer, 28038, 0, 2018
        )
        // Closes the dot box before the message text, as in the other two banner methods.
        composer.q(true)
        val message = xb.p_2.L(wm.i_2.h0.getValue() as ec0.e0_2, composer)
        val messageModifier = h4.t1_2.k(modifier, "music_on_resume_alarm_select_days_first")
        var messageCallback = composer.R()
        if (messageCallback === empty) {
            messageCallback = fr.h(8)
            composer.o0(messageCallback)
        }
        gb0.c_2.f(
            message, null, messageCallback as (Any?) -> Unit, messageModifier, textColor, null, 0, false, 0, 0, null,
            composer, 28032, 0, 2018
        )
        // Closes the row node opened at the start of this method.
        composer.q(true)
        return Unit
    }

    /**
     * Third banner variant with the same nested row and dot layout; it reads wm.i_2.c for the
     * message and uses fr.h(2) and fr.h(3).
     */
    private fun musicOnResumeAlreadySetItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as r2.s_2
        val modifier = f3.o_2.b
        val fillWidth = r1.m2.f(modifier, 1.0f)
        val cornerRadius = 12f
        val clipped = j3.g.c(fillWidth, z1.h.b(cornerRadius))
        val bannerColor = m3.g0_2.e(4280099109L)
        val rectangleShape = m3.g0_2.b
        val bannerModifier = r1.e_2.y(l1.m_2.g(clipped, bannerColor, rectangleShape), cornerRadius, cornerRadius)
        val centerVertically = f3.c_2.k
        val rowPolicy = r1.f2_2.a(r1.k_2.i(8f), centerVertically, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(bannerModifier, composer)
        val nodeFactory = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = g4.i_2.f
        r2.i_2.J(rowPolicy, setMeasurePolicy, composer)
        val setLocalMap = g4.i_2.e
        r2.i_2.J(localMap, setLocalMap, composer)
        val setCompositeKeyHash = g4.i_2.g_2
        r2.i_2.w(composer, compositeKeyHash, setCompositeKeyHash)
        val nodeInit = g4.i_2.h_2
        r2.i_2.F(composer, nodeInit)
        val setModifier = g4.i_2.d
        r2.i_2.J(materialized, setModifier, composer)
        // Dot color constant for this variant; swapping it with another banner's constant is the
        // only visual difference besides the text.
        val dotModifier = l1.m_2.g(j3.g.c(r1.m2.p(modifier, 21f), z1.h.a), m3.g0_2.e(4293430798L), rectangleShape)
        val boxPolicy = r1.q_2.d(f3.c_2.e, false)
        val dotKeyHash = composer.T.hashCode()
        val dotLocalMap = composer.m()
        val dotMaterialized = f3.a_2.c(dotModifier, composer)
        composer.h0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        r2.i_2.J(boxPolicy, setMeasurePolicy, composer)
        r2.i_2.J(dotLocalMap, setLocalMap, composer)
        r2.i_2.w(composer, dotKeyHash, setCompositeKeyHash)
        r2.i_2.F(composer, nodeInit)
        r2.i_2.J(dotMaterialized, setModifier, composer)
        val textColor = m3.w_2.d
        val iconTextModifier = h4.t1_2.k(modifier, "music_on_resume_text_4")
        var iconTextCallback = composer.R()
        val empty = r2.n_2.a
        if (iconTextCallback === empty) {
            iconTextCallback = fr.h(2)
            composer.o0(iconTextCallback)
        }
        gb0.c_2.f(
            "", null, iconTextCallback as (Any?) -> Unit, iconTextModifier, textColor, null, 0, false, 0, 0, null,
            composer, 28038, 0, 2018
        )
        // Closes the dot box; the message that follows is added to the row.
        composer.q(true)
        val message = xb.p_2.L(wm.i_2.c.getValue() as ec0.e0_2, composer)
        val messageModifier = h4.t1_2.k(modifier, "music_on_resume_alarm_already_set")
        var messageCallback = composer.R()
        if (messageCallback === empty) {
            messageCallback = fr.h(3)
            composer.o0(messageCallback)
        }
        gb0.c_2.f(
            message, null, messageCallback as (Any?) -> Unit, messageModifier, textColor, null, 0, false, 0, 0, null,
            composer, 28032, 0, 2018
        )
        // Closes the row, leaving the h0 and close calls balanced at two each.
        composer.q(true)
        return Unit
    }

    /**
     * Ignores all three arguments and returns Unit, so nothing is cast and no input can make it
     * throw.
     */
    private fun noOpIntStringAction(p1: Any?, p2: Any?, p3: Any?): Any? {
        return Unit
    }

    /**
     * Same as noOpIntStringAction: every argument is ignored and Unit is returned.
     */
    private fun noOpStringsAction(p1: Any?, p2: Any?, p3: Any?): Any? {
        return Unit
    }

    /**
     * Adds one element through r1.e_2.e with a 40f value applied to the base modifier, and opens
     * no node.
     */
    private fun bhaktiHomeSpacerItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            r1.e_2.e(r1.m2.h(f3.o_2.b, 40f), composer)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Box node with fill factor 1.0f and one loader that passes all defaults (0L, 0.0f, 0L, 0,
     * 0.0f) with flags 6 and 62; only the string ids differ from bhaktiHomeAppendLoader.
     */
    private fun teltazaLoader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val modifier = f3.o_2.b
            val boxModifier = h4.t1_2.k(r1.m2.f(modifier, 1.0f), "teltaza_l1_append_loader")
            val boxPolicy = r1.q_2.d(f3.c_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = f3.a_2.c(boxModifier, composer)
            val nodeFactory = g4.i_2.b
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxPolicy, g4.i_2.f, composer)
            r2.i_2.J(localMap, g4.i_2.e, composer)
            r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composer, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composer)
            // The loader takes the base modifier plus its id, so it has no explicit size, unlike
            // the 24f and 28f loaders elsewhere.
            t4_2.a(
                h4.t1_2.k(modifier, "teltaza_l1_sdui_screen_loader"),
                0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62
            )
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Differs from teltazaAppendLoader only in its two string ids; the modifier chain, the 28f
     * loader size and the theme color v are the same.
     */
    private fun teltazaRecommendationLoader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val modifier = f3.o_2.b
            val boxModifier = h4.t1_2.k(
                r1.e_2.z(r1.m2.f(modifier, 1.0f), 0.0f, 16f, 1),
                "teltaza_l2_recommendation_loader"
            )
            val boxPolicy = r1.q_2.d(f3.c_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = f3.a_2.c(boxModifier, composer)
            val nodeFactory = g4.i_2.b
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxPolicy, g4.i_2.f, composer)
            r2.i_2.J(localMap, g4.i_2.e, composer)
            r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composer, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composer)
            val loaderModifier = h4.t1_2.k(r1.m2.p(modifier, 28f), "teltaza_l2_sdui_screen_loader")
            // The cast result is dropped; the loader color is read from the static ab0.v_2.b.v.
            composer.k(ya0.c_2.a) as ab0.v_2
            // Flags 6 and 60 go with an explicit color; the default-color loaders pass 6 and 62.
            t4_2.a(loaderModifier, ab0.v_2.b.v, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Same structure as teltazaRecommendationLoader; keep the two in step when changing layout,
     * since only the ids tell them apart.
     */
    private fun teltazaAppendLoader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val modifier = f3.o_2.b
            val boxModifier = h4.t1_2.k(
                r1.e_2.z(r1.m2.f(modifier, 1.0f), 0.0f, 16f, 1),
                "teltaza_l2_append_loader"
            )
            val boxPolicy = r1.q_2.d(f3.c_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = f3.a_2.c(boxModifier, composer)
            val nodeFactory = g4.i_2.b
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxPolicy, g4.i_2.f, composer)
            r2.i_2.J(localMap, g4.i_2.e, composer)
            r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composer, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composer)
            val loaderModifier = h4.t1_2.k(r1.m2.p(modifier, 28f), "teltaza_l2_sdui_screen_loader_2")
            composer.k(ya0.c_2.a) as ab0.v_2
            t4_2.a(loaderModifier, ab0.v_2.b.v, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
            // Closes the box opened by h0 above.
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Same shape as teltazaLoader: a full-width box with a default loader, under bhakti string
     * ids.
     */
    private fun bhaktiHomeAppendLoader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val modifier = f3.o_2.b
            val boxModifier = h4.t1_2.k(r1.m2.f(modifier, 1.0f), "bhakti_home_append_loader")
            val boxPolicy = r1.q_2.d(f3.c_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = f3.a_2.c(boxModifier, composer)
            val nodeFactory = g4.i_2.b
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            r2.i_2.J(boxPolicy, g4.i_2.f, composer)
            r2.i_2.J(localMap, g4.i_2.e, composer)
            r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composer, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composer)
            t4_2.a(
                h4.t1_2.k(modifier, "bhakti_screen_loader"),
                0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62
            )
            composer.q(true)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * One call to r1.q_2.a with a chain of fill factor 1.0f, height value 4f, color ab0.i_2.j and
     * shape m3.g0_2.b. It draws the same as the else branch of invoke.
     */
    private fun divider(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            r1.q_2.a(l1.m_2.g(r1.m2.h(r1.m2.f(f3.o_2.b, 1.0f), 4f), ab0.i_2.j, m3.g0_2.b), composer, 0)
        } else {
            composer.X()
        }
        return Unit
    }

    /**
     * Dispatches on kind; inline branches 0 to 14 use the empty and modifier locals read here,
     * while forwarded kinds read their own values.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = r2.n_2.a
        val modifier = f3.o_2.b
        when (kind) {
            0 -> {
                val receiver = p1 as f3.r_2
                val composer = p2 as r2.s_2
                // d0 is matched by q(false) below with no early return in between, so the pair
                // always stays balanced for kind 0.
                composer.d0(-2126899193)
                val highlightColor = (composer.k(l2.f1_2.a) as l2.e1_2).a
                // f reports whether highlightColor changed. First call: the sentinel forces a
                // build. Same color later: f is false and the stored block is reused. New color: f
                // is true, so a fresh a2.f_2 block replaces the stored one.
                val colorChanged = composer.f(highlightColor)
                var drawBlock = composer.R()
                if (colorChanged || drawBlock === empty) {
                    drawBlock = a2.f_2(highlightColor, 0)
                    composer.o0(drawBlock)
                }
                // The draw block is attached to the base modifier and appended to p1 with then;
                // the combined value is the return value, not Unit.
                val result = receiver.then(j3.g.f(modifier, drawBlock as (Any?) -> Unit))
                composer.q(false)
                return result
            }
            1 -> {
                // The generic cast is unchecked: any Function2 passes here, and a wrong parameter
                // type only fails when content runs.
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as r2.s_2
                var changed = p3 as Int
                // When bits 1 and 2 (mask 6) are both clear, bit 2 is set if i(content) returns
                // true and bit 1 otherwise. Example: changed 0 and i true gives 4; 4 and 0x13 = 0,
                // which is not 18, so the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(content)) 4 else 2)
                }
                // Example of the skip case: changed 18 has 18 and 6 = 2, so it is left as is, and
                // 18 and 0x13 = 18 makes the second argument false.
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 reach content (mask 0xe); with changed 4 it receives 4.
                    content.invoke(composer, changed and 0xe)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Identical in behavior to kind 1; changing one without the other makes the two kinds
            // render differently.
            2 -> {
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as r2.s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(content)) 4 else 2)
                }
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    content.invoke(composer, changed and 0xe)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Label from wm.i_2.m0, tagged with the dialog's "no" id, using remembered callback
            // `as`.d_2(24).
            3 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val label = xb.p_2.L(wm.i_2.m0.getValue() as ec0.e0_2, composer)
                    composer.k(ya0.c_2.a) as ab0.v_2
                    val labelColor = ab0.v_2.b.v
                    val labelModifier = h4.t1_2.k(modifier, "app_navigate_to_tab_app_exit_dialog_no")
                    var onTextLayout = composer.R()
                    if (onTextLayout === empty) {
                        onTextLayout = `as`.d_2(24)
                        composer.o0(onTextLayout)
                    }
                    gb0.c_2.f(
                        label, null, onTextLayout as (Any?) -> Unit, labelModifier, labelColor, null, 0, false, 0, 0,
                        null, composer, 3456, 0, 2018
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            // Mirror of kind 3 for the "yes" id: it reads wm.i_2.o0 and uses `as`.d_2(23), so the
            // two labels keep separate callbacks.
            4 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val label = xb.p_2.L(wm.i_2.o0.getValue() as ec0.e0_2, composer)
                    composer.k(ya0.c_2.a) as ab0.v_2
                    val labelColor = ab0.v_2.b.v
                    val labelModifier = h4.t1_2.k(modifier, "app_navigate_to_tab_app_exit_dialog_yes")
                    var onTextLayout = composer.R()
                    if (onTextLayout === empty) {
                        onTextLayout = `as`.d_2(23)
                        composer.o0(onTextLayout)
                    }
                    gb0.c_2.f(
                        label, null, onTextLayout as (Any?) -> Unit, labelModifier, labelColor, null, 0, false, 0, 0,
                        null, composer, 3456, 0, 2018
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            5 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val title = xb.p_2.L(wm.v_2.w.getValue() as ec0.e0_2, composer)
                    // The color comes straight from ab0.i_2.i, with no theme read through k,
                    // unlike the music headers.
                    val titleColor = ab0.i_2.i
                    val titleModifier = h4.t1_2.k(
                        r1.e_2.y(modifier, 16f, 12f),
                        "lanvomex_city_search_screen_lanvomex_city_search_popular_2"
                    )
                    var onTextLayout = composer.R()
                    if (onTextLayout === empty) {
                        onTextLayout = b2.a_2(14)
                        composer.o0(onTextLayout)
                    }
                    gb0.c_2.f(
                        title, null, onTextLayout as (Any?) -> Unit, titleModifier, titleColor, null, 0, false, 0, 0,
                        null, composer, 3456, 0, 2018
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            // Opens a box padded by r1.e_2.z with 0.0f, 32f and 1, puts the no-results text
            // inside, and closes it with q(true).
            6 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = h4.t1_2.k(
                        r1.e_2.z(r1.m2.f(modifier, 1.0f), 0.0f, 32f, 1),
                        "lanvomex_home_upcoming_empty_state"
                    )
                    val boxPolicy = r1.q_2.d(f3.c_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = f3.a_2.c(boxModifier, composer)
                    val nodeFactory = g4.i_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(boxPolicy, g4.i_2.f, composer)
                    r2.i_2.J(localMap, g4.i_2.e, composer)
                    r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer)
                    val message = xb.p_2.L(wm.v_2.X.getValue() as ec0.e0_2, composer)
                    val messageColor = ab0.i_2.a
                    val messageModifier = h4.t1_2.k(modifier, "lanvomex_daily_calendar_screen_lanvomex_no_results")
                    var onTextLayout = composer.R()
                    if (onTextLayout === empty) {
                        // b2.a_2 argument 15 here and 14 in kind 5 keep the two remembered
                        // callbacks separate.
                        onTextLayout = b2.a_2(15)
                        composer.o0(onTextLayout)
                    }
                    gb0.c_2.f(
                        message, null, onTextLayout as (Any?) -> Unit, messageModifier, messageColor, null, 0, false,
                        0, 0, null, composer, 3456, 0, 2018
                    )
                    composer.q(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Box with r1.e_2.x value 16f, holding a 24f loader colored ab0.m_2.f; the loader
            // passes flags 6 and 60 because a color is given.
            7 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = h4.t1_2.k(
                        r1.e_2.x(r1.m2.f(modifier, 1.0f), 16f),
                        "lanvomex_tag_library_load_more_loader"
                    )
                    val boxPolicy = r1.q_2.d(f3.c_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = f3.a_2.c(boxModifier, composer)
                    val nodeFactory = g4.i_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(boxPolicy, g4.i_2.f, composer)
                    r2.i_2.J(localMap, g4.i_2.e, composer)
                    r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer)
                    val loaderColor = ab0.m_2.f
                    t4_2.a(
                        h4.t1_2.k(r1.m2.p(modifier, 24f), "lanvomex_tag_library_screen_loader_2"),
                        loaderColor, 0.0f, 0L, 0, 0.0f, composer, 6, 60
                    )
                    composer.q(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Box padded with 0f, 8f, 0f, 20f and 5, holding a default loader; kind 9 applies the
            // same padding to a text instead.
            8 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = r1.e_2.B(r1.m2.f(modifier, 1.0f), 0.0f, 8f, 0.0f, 20f, 5)
                    val boxPolicy = r1.q_2.d(f3.c_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = f3.a_2.c(boxModifier, composer)
                    val nodeFactory = g4.i_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(boxPolicy, g4.i_2.f, composer)
                    r2.i_2.J(localMap, g4.i_2.e, composer)
                    r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer)
                    t4_2.a(
                        h4.t1_2.k(modifier, "music_home_content_loader"),
                        0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62
                    )
                    composer.q(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            9 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Label text from wm.r_2.y0 with theme color h and ev.w_2(24) as its
                    // remembered callback.
                    val label = xb.p_2.L(wm.r_2.y0.getValue() as ec0.e0_2, composer)
                    composer.k(ya0.c_2.a) as ab0.v_2
                    val labelColor = ab0.v_2.b.h
                    val labelModifier = h4.t1_2.k(
                        r1.e_2.B(r1.m2.f(modifier, 1.0f), 0.0f, 8f, 0.0f, 20f, 5),
                        "music_playlist_screen_music_loading_more"
                    )
                    var onTextLayout = composer.R()
                    if (onTextLayout === empty) {
                        onTextLayout = ev.w_2(24)
                        composer.o0(onTextLayout)
                    }
                    gb0.c_2.f(
                        label, null, onTextLayout as (Any?) -> Unit, labelModifier, labelColor, null, 0, false, 0, 0,
                        null, composer, 3456, 0, 2018
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            // Box padded by r1.e_2.z with 0.0f, 12f and 1; its loader arguments (theme color v,
            // 2f, flags 390 and 56) match kind 14.
            10 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = r1.e_2.z(r1.m2.f(modifier, 1.0f), 0.0f, 12f, 1)
                    val boxPolicy = r1.q_2.d(f3.c_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = f3.a_2.c(boxModifier, composer)
                    val nodeFactory = g4.i_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(boxPolicy, g4.i_2.f, composer)
                    r2.i_2.J(localMap, g4.i_2.e, composer)
                    r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer)
                    val loaderModifier = h4.t1_2.k(r1.m2.p(modifier, 24f), "music_queue_bottom_sheet_loader_2")
                    composer.k(ya0.c_2.a) as ab0.v_2
                    t4_2.a(loaderModifier, ab0.v_2.b.v, 2f, 0L, 0, 0.0f, composer, 390, 56)
                    composer.q(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            11 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Single r1.e_2.e call on r1.e_2.r applied to the base modifier; no node or
                    // text is created.
                    r1.e_2.e(r1.e_2.r(modifier), composer)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Empty-state block: an outer box with height value 395f, a column inside it, then the
            // icon, the title and a row of prefix text, outline icon and suffix text. The three
            // nodes are opened with h0 and finished by the single C call at the end.
            12 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = r1.m2.h(r1.m2.f(modifier, 1.0f), 395f)
                    val boxPolicy = r1.q_2.d(f3.c_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = f3.a_2.c(boxModifier, composer)
                    val nodeFactory = g4.i_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(boxPolicy, setMeasurePolicy, composer)
                    val setLocalMap = g4.i_2.e
                    r2.i_2.J(localMap, setLocalMap, composer)
                    val setCompositeKeyHash = g4.i_2.g_2
                    r2.i_2.w(composer, compositeKeyHash, setCompositeKeyHash)
                    val nodeInit = g4.i_2.h_2
                    r2.i_2.F(composer, nodeInit)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materialized, setModifier, composer)
                    val centerHorizontally = f3.c_2.r
                    // spacing 4f is shared by the column here and the row further down, so one
                    // change moves both.
                    val spacing = 4f
                    // Column policy via r1.v_2.a with alignment f3.c_2.r; the row below uses
                    // r1.f2_2.a with f3.c_2.k instead.
                    val columnPolicy = r1.v_2.a(r1.k_2.i(spacing), centerHorizontally, composer, 54)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.m()
                    // Column and row materialize the plain base modifier, so their size comes only
                    // from their policies and children.
                    val columnMaterialized = f3.a_2.c(modifier, composer)
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(columnPolicy, setMeasurePolicy, composer)
                    r2.i_2.J(columnLocalMap, setLocalMap, composer)
                    // Gets the same key hash, setCompositeKeyHash and nodeInit values that the
                    // outer box passes to w and F separately.
                    i1.x0_2.v(columnKeyHash, composer, setCompositeKeyHash, composer, nodeInit)
                    r2.i_2.J(columnMaterialized, setModifier, composer)
                    // The saved-song icon is built once and cached for later compositions.
                    var savedSongIcon = androidx.room.p0_2.e
                    // A null field means nothing is built yet; the five paths are added and the
                    // result is stored only after builder.e() returns, so an exception on the way
                    // leaves the field null and the next call tries again.
                    if (savedSongIcon == null) {
                        // Width and height arguments are 40f, matching the 40f size given to the
                        // icon's modifier below.
                        val builder = t3.e_2("Frame2147213340", 40f, 40f, 40.0f, 40.0f, 0L, 0, false, 224)
                        val frameStroke = m3.z0_2(m3.g0_2.e(4281811281L))
                        val framePath = r20.e_2.d(28.9f, 30.919f, 15.7f)
                        framePath.e(14.374f, 30.919f, 13.3f, 29.845f, 13.3f, 28.519f)
                        framePath.p(15.199f)
                        framePath.e(13.3f, 13.873f, 14.374f, 12.799f, 15.7f, 12.799f)
                        framePath.j(28.9f)
                        framePath.e(30.226f, 12.799f, 31.3f, 13.873f, 31.3f, 15.199f)
                        framePath.p(28.519f)
                        framePath.e(31.3f, 29.845f, 30.226f, 30.919f, 28.9f, 30.919f)
                        framePath.d()
                        // Stroked path: null in the fourth argument, the stroke in the sixth,
                        // width 1.8f. The frame passes 1 as the third argument where the other
                        // three stroked paths pass 0.
                        t3.e_2.d(builder, framePath.b, 1, null, 1.0f, frameStroke, 1.0f, 1.8f, 1, 1, 4.0f, 14336)
                        val backStroke = m3.z0_2(m3.g0_2.e(4281811281L))
                        // Nodes are collected in an ArrayList with capacity 32 and passed through
                        // an unchecked List<Nothing> cast.
                        val backPath = ArrayList<Any?>(32)
                        backPath.add(t3.n_2(28.9f, 12.799f))
                        backPath.add(t3.a0_2(11.599f))
                        backPath.add(t3.k_2(28.9f, 10.273f, 27.826f, 9.199f, 26.5f, 9.199f))
                        backPath.add(t3.l_2(12.1f))
                        backPath.add(t3.k_2(10.774f, 9.199f, 9.7f, 10.273f, 9.7f, 11.599f))
                        backPath.add(t3.a0_2(25.999f))
                        backPath.add(t3.k_2(9.7f, 27.325f, 10.774f, 28.399f, 12.1f, 28.399f))
                        backPath.add(t3.l_2(13.3f))
                        t3.e_2.d(
                            builder, backPath as List<Nothing>, 0, null, 1.0f, backStroke, 1.0f, 1.8f, 1, 1, 4.0f,
                            14336
                        )
                        val discStroke = m3.z0_2(m3.g0_2.e(4281811281L))
                        val discPath = ArrayList<Any?>(32)
                        discPath.add(t3.n_2(22.197f, 23.103f))
                        discPath.add(t3.k_2(23.134f, 24.041f, 23.134f, 25.56f, 22.197f, 26.497f))
                        discPath.add(t3.k_2(21.26f, 27.435f, 19.74f, 27.435f, 18.803f, 26.497f))
                        discPath.add(t3.k_2(17.866f, 25.56f, 17.866f, 24.041f, 18.803f, 23.103f))
                        discPath.add(t3.k_2(19.74f, 22.166f, 21.26f, 22.166f, 22.197f, 23.103f))
                        t3.e_2.d(
                            builder, discPath as List<Nothing>, 0, null, 1.0f, discStroke, 1.0f, 1.8f, 1, 1, 4.0f,
                            14336
                        )
                        val stemStroke = m3.z0_2(m3.g0_2.e(4281811281L))
                        val stemPath = ArrayList<Any?>(32)
                        stemPath.add(t3.n_2(26.5f, 17.6f))
                        stemPath.add(t3.m_2(22.9f, 16.4f))
                        stemPath.add(t3.a0_2(24.8f))
                        t3.e_2.d(
                            builder, stemPath as List<Nothing>, 0, null, 1.0f, stemStroke, 1.0f, 1.8f, 1, 1, 4.0f,
                            14336
                        )
                        // The only filled path: color in the fourth argument, null stroke, width
                        // 0.0f and both following ints 0.
                        val bookmarkFill = m3.z0_2(m3.g0_2.e(4294401570L))
                        val bookmarkPath = r20.e_2.d(17.427f, 5.0f, 7.524f)
                        bookmarkPath.e(7.253f, 5.0f, 6.992f, 5.108f, 6.8f, 5.3f)
                        bookmarkPath.e(6.608f, 5.492f, 6.5f, 5.753f, 6.5f, 6.024f)
                        bookmarkPath.p(17.805f)
                        bookmarkPath.e(6.5f, 18.029f, 6.565f, 18.249f, 6.686f, 18.437f)
                        bookmarkPath.e(6.807f, 18.626f, 6.979f, 18.776f, 7.183f, 18.87f)
                        bookmarkPath.e(7.347f, 18.956f, 7.53f, 19.001f, 7.716f, 19.0f)
                        bookmarkPath.e(7.962f, 18.992f, 8.201f, 18.909f, 8.399f, 18.761f)
                        bookmarkPath.l(12.052f, 16.029f)
                        bookmarkPath.e(12.17f, 15.941f, 12.314f, 15.893f, 12.462f, 15.893f)
                        bookmarkPath.e(12.61f, 15.893f, 12.753f, 15.941f, 12.872f, 16.029f)
                        bookmarkPath.l(16.525f, 18.761f)
                        bookmarkPath.e(16.703f, 18.894f, 16.914f, 18.975f, 17.135f, 18.995f)
                        bookmarkPath.e(17.356f, 19.015f, 17.578f, 18.973f, 17.777f, 18.874f)
                        bookmarkPath.e(17.975f, 18.775f, 18.142f, 18.622f, 18.259f, 18.433f)
                        bookmarkPath.e(18.376f, 18.244f, 18.438f, 18.027f, 18.438f, 17.805f)
                        bookmarkPath.p(6.024f)
                        bookmarkPath.e(18.438f, 5.755f, 18.331f, 5.497f, 18.142f, 5.305f)
                        bookmarkPath.e(17.953f, 5.113f, 17.696f, 5.004f, 17.427f, 5.0f)
                        bookmarkPath.d()
                        t3.e_2.d(builder, bookmarkPath.b, 0, bookmarkFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
                        // The static field is set only here, so later calls at any kind 12 site
                        // skip the builder.
                        savedSongIcon = builder.e()
                        androidx.room.p0_2.e = savedSongIcon
                    }
                    val iconTint = m3.w_2.h_2
                    // Flags 3504 differ from the 432 used by the other icon calls, which pass a
                    // 24f or 12f size.
                    o2.y1_2.b(
                        savedSongIcon!!,
                        null,
                        h4.t1_2.k(r1.m2.p(modifier, 40f), "music_saved_songs_screen_ic_saved_song_icon"),
                        iconTint,
                        composer,
                        3504,
                        0
                    )
                    val title = xb.p_2.L(wm.r_2.V0.getValue() as ec0.e0_2, composer)
                    val theme = ya0.c_2.a
                    composer.k(theme) as ab0.v_2
                    val colors = ab0.v_2.b
                    // The title passes c5.k_2(3) where the other texts pass null, and its last
                    // flag is 1986 instead of 2018.
                    val titleColor = colors.m
                    val titleModifier = h4.t1_2.k(modifier, "music_saved_songs_screen_music_saved_songs_empty_title")
                    var titleCallback = composer.R()
                    if (titleCallback === empty) {
                        titleCallback = ev.w_2(29)
                        composer.o0(titleCallback)
                    }
                    gb0.c_2.f(
                        title, null, titleCallback as (Any?) -> Unit, titleModifier, titleColor, c5.k_2(3), 0, false,
                        0, 0, null, composer, 3456, 0, 1986
                    )
                    val centerVertically = f3.c_2.k
                    // The row reuses spacing and f3.c_2.k with flags 54, just as the header rows
                    // do.
                    val rowPolicy = r1.f2_2.a(r1.k_2.i(spacing), centerVertically, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.m()
                    val rowMaterialized = f3.a_2.c(modifier, composer)
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(rowPolicy, setMeasurePolicy, composer)
                    r2.i_2.J(rowLocalMap, setLocalMap, composer)
                    i1.x0_2.v(rowKeyHash, composer, setCompositeKeyHash, composer, nodeInit)
                    r2.i_2.J(rowMaterialized, setModifier, composer)
                    // Prefix text, outline icon and suffix text are emitted in this order and
                    // become the row's children in that order; all three take color k.
                    val hintPrefix = xb.p_2.L(wm.r_2.T0.getValue() as ec0.e0_2, composer)
                    composer.k(theme) as ab0.v_2
                    val prefixColor = colors.k
                    val prefixModifier =
                        h4.t1_2.k(modifier, "music_saved_songs_screen_music_saved_songs_empty_hint_prefix")
                    var prefixCallback = composer.R()
                    if (prefixCallback === empty) {
                        // fr.h(0) for the prefix and ev.w_2(25) for the suffix; the two come from
                        // different factories.
                        prefixCallback = fr.h(0)
                        composer.o0(prefixCallback)
                    }
                    gb0.c_2.f(
                        hintPrefix, null, prefixCallback as (Any?) -> Unit, prefixModifier, prefixColor, null, 0,
                        false, 0, 0, null, composer, 3456, 0, 2018
                    )
                    // Outline icon from b1.a_2.I(), sized 12f, read again on each pass rather than
                    // cached.
                    val bookmarkOutline = b1.a_2.I()
                    composer.k(theme) as ab0.v_2
                    val bookmarkTint = colors.k
                    o2.y1_2.b(
                        bookmarkOutline,
                        null,
                        h4.t1_2.k(r1.m2.p(modifier, 12f), "music_saved_songs_screen_ic_bookmark_outline"),
                        bookmarkTint,
                        composer,
                        432,
                        0
                    )
                    val hintSuffix = xb.p_2.L(wm.r_2.U0.getValue() as ec0.e0_2, composer)
                    composer.k(theme) as ab0.v_2
                    val suffixColor = colors.k
                    val suffixModifier =
                        h4.t1_2.k(modifier, "music_saved_songs_screen_music_saved_songs_empty_hint_suffix")
                    var suffixCallback = composer.R()
                    if (suffixCallback === empty) {
                        suffixCallback = ev.w_2(25)
                        composer.o0(suffixCallback)
                    }
                    gb0.c_2.f(
                        hintSuffix, null, suffixCallback as (Any?) -> Unit, suffixModifier, suffixColor, null, 0,
                        false, 0, 0, null, composer, 3456, 0, 2018
                    )
                    // Three true arguments, one for each node this branch opened with h0 (box,
                    // column, row); no q(true) call appears in this branch.
                    i1.x0_2.C(composer, true, true, true)
                } else {
                    composer.X()
                }
                return Unit
            }
            13 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                // Same music suggestions title as musicSuggestionsHeaderItem, placed in a row node
                // under a different string id.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = r1.m2.f(modifier, 1.0f)
                    val padding = 16f
                    // r1.e_2.A gets the value 16f three times plus the trailing 8.
                    val rowModifier = r1.e_2.A(fillWidth, padding, padding, padding, 8)
                    val centerVertically = f3.c_2.k
                    // Row arrangement r1.k_2.a with flags 48, unlike the 54 used with r1.k_2.i
                    // spacing elsewhere.
                    val rowPolicy = r1.f2_2.a(r1.k_2.a, centerVertically, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = f3.a_2.c(rowModifier, composer)
                    val nodeFactory = g4.i_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(rowPolicy, g4.i_2.f, composer)
                    r2.i_2.J(localMap, g4.i_2.e, composer)
                    r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer)
                    val title = xb.p_2.L(wm.v_2.e.getValue() as ec0.e0_2, composer)
                    composer.k(ya0.c_2.a) as ab0.v_2
                    val titleColor = ab0.v_2.b.s
                    val titleModifier = h4.t1_2.k(modifier, "music_saved_songs_screen_music_suggestions_section_header")
                    var onTextLayout = composer.R()
                    if (onTextLayout === empty) {
                        onTextLayout = ev.w_2(26)
                        composer.o0(onTextLayout)
                    }
                    gb0.c_2.f(
                        title, null, onTextLayout as (Any?) -> Unit, titleModifier, titleColor, null, 0, false, 0, 0,
                        null, composer, 3456, 0, 2018
                    )
                    composer.q(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Like savedSongsLoaderItem, but the box value is 32f and the loader uses the theme
            // color v, with flags 390 and 56.
            14 -> {
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = r1.e_2.x(r1.m2.f(modifier, 1.0f), 32f)
                    val boxPolicy = r1.q_2.d(f3.c_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = f3.a_2.c(boxModifier, composer)
                    val nodeFactory = g4.i_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(boxPolicy, g4.i_2.f, composer)
                    r2.i_2.J(localMap, g4.i_2.e, composer)
                    r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composer)
                    val loaderModifier = h4.t1_2.k(r1.m2.p(modifier, 24f), "music_saved_songs_screen_loader_2")
                    composer.k(ya0.c_2.a) as ab0.v_2
                    t4_2.a(loaderModifier, ab0.v_2.b.v, 2f, 0L, 0, 0.0f, composer, 390, 56)
                    composer.q(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Kinds 15 to 28 forward all three arguments unchanged; kinds 18 to 22 read no flags
            // at all.
            15 -> return savedSongsSectionItem(p1, p2, p3)
            16 -> return musicSuggestionsHeaderItem(p1, p2, p3)
            17 -> return savedSongsLoaderItem(p1, p2, p3)
            18 -> return musicOnResumeContentItem(p1, p2, p3)
            19 -> return musicOnResumeDaysItem(p1, p2, p3)
            20 -> return musicOnResumeAlreadySetItem(p1, p2, p3)
            21 -> return noOpIntStringAction(p1, p2, p3)
            22 -> return noOpStringsAction(p1, p2, p3)
            23 -> return bhaktiHomeSpacerItem(p1, p2, p3)
            24 -> return teltazaLoader(p1, p2, p3)
            25 -> return teltazaRecommendationLoader(p1, p2, p3)
            26 -> return teltazaAppendLoader(p1, p2, p3)
            27 -> return bhaktiHomeAppendLoader(p1, p2, p3)
            28 -> return divider(p1, p2, p3)
            else -> {
                // Reached for any kind outside 0 to 28; it draws the same 4f bar as divider, under
                // the same U check.
                val changed = p3 as Int
                val composer = p2 as r2.s_2
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    r1.q_2.a(l1.m_2.g(r1.m2.h(r1.m2.f(modifier, 1.0f), 4f), ab0.i_2.j, m3.g0_2.b), composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}

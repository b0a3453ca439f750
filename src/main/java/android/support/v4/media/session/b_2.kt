/*
 * Gathers static helpers on b_2's companion: a positional copy from a SkuCardWidget into a
 * SkuBottomSheetData, text formatting of a corner radius packed as two floats in one Long, a
 * null-aware Parcel write, and the composable body H for a full-screen alarm. H casts its Composer
 * to s_2 and walks a fixed tree of nested layout nodes. Each node is opened with h0 and closed
 * with q(true) in strict nesting order, so adding or removing a node means keeping opens and
 * closes paired. Values that must outlive one pass of H sit behind an identity check of R()
 * against the n_2.a sentinel and are stored with o0. The helpers share no state with one another.
 */
package android.support.v4.media.session

import android.os.Parcel
import android.os.Parcelable
import androidx.room.p0_2
import teltaza.data.SkuBottomSheetData
import app.compose.lambdas.l_2
import app.work2.e0_2
import h4.t1_2
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Locale
import app.widgets.SkuCardWidget
import app.coroutine.state.m_2
import app.coroutine.state.w1_2
import app.graphics2.g0_2
import app.graphics2.w_2
import app.compose3.i8_2
import layout2.f2_2
import layout2.m2
import layout2.q_2
import layout2.t_2
import layout2.v_2
import app.compose4.f1_2
import app.compose4.i_2
import app.compose4.n_2
import androidx.compose.runtime.Composer as o_2
import app.compose4.s_2
import app.compose4.y0_2
import androidx.compose.runtime.MutableState as z0_2
import t3.f_2
import app.util5.h0_2
import encoding.d_2
import app.util6.p_2

/**
 * Holds no instance members of its own; every member here sits in the companion and is reached
 * statically, so no subclass instance is needed to call them.
 */
abstract class b_2 : d_2, x90.b_2 {

    companion object {

        @JvmField
        var a_3: Boolean = false

        @JvmField
        var b: Method? = null

        @JvmField
        var c: Boolean = false

        @JvmField
        var d: Field? = null

        @JvmField
        var e: f_2? = null

        @JvmField
        var f: f_2? = null

        @JvmField
        var g_2: f_2? = null

        /**
         * Copies fifteen SkuCardWidget properties into a SkuBottomSheetData by position, not by
         * name, so this argument order must track the constructor's parameter order; two
         * same-typed values swapped would still compile.
         */
        @JvmStatic
        fun SkuCardWidget.A0(): SkuBottomSheetData {
            return SkuBottomSheetData(
                bottomsSheetMedia,
                categoryTag,
                deliveryInfo,
                frequency,
                title,
                subtitle,
                offeringsLabel,
                items,
                price,
                slashPrice,
                discountTag,
                cta,
                deliverable,
                batchSize,
                sizeLimitMessage,
            )
        }

        // The radius is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
        @JvmStatic
        fun B0(packed: Long): String {
            // shr 32 brings the x pattern down and toInt keeps its 32 bits; e.g. packed
            // 0x3F800000_40000000 gives xBits 0x3F800000, which is 1.0f.
            val xBits = (packed shr 32).toInt()
            val x = Float.fromBits(xBits)
            // Masking with 0xffffffffL before toInt keeps only the low word, so y's bits never mix
            // with x's; in the example above yBits is 0x40000000, which is 2.0f, and the result is
            // the elliptical form.
            val yBits = (packed and 0xffffffffL).toInt()
            // Float == compares values, not bits: 0.0f and -0.0f count as equal and give the
            // circular form, while a NaN never equals itself and always falls to the elliptical
            // form.
            if (x == Float.fromBits(yBits)) {
                return "CornerRadius.circular(" + p0_2.U(Float.fromBits(xBits)) + ")"
            }
            return "CornerRadius.elliptical(" + p0_2.U(Float.fromBits(xBits)) + ", " + p0_2.U(Float.fromBits(yBits)) +
                ")"
        }

        // Writes a presence flag, followed by the parcelable itself when it is not null.
        @JvmStatic
        fun C0(parcel: Parcel, parcelable: Parcelable?) {
            // The matching reader must read this int first and unparcel only when it is 1;
            // writeToParcel gets flags 0, so no write-return-value flag reaches the parcelable.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
                return
            }
            parcel.writeInt(0)
        }

        // Full-screen alarm: greeting, current time, app name, song details, a listen-full button and a dismiss button.
        @JvmStatic
        fun H(
            songTitle: String,
            thumbnailUrl: String?,
            onListenFull: () -> Unit,
            onStop: () -> Unit,
            composer: o_2,
            changed: Int,
        ) {
            // H relies on composer being an s_2; any other Composer makes this cast throw
            // ClassCastException.
            val composerImpl = composer as s_2
            composerImpl.f0(1695223127)
            // For each argument, dirty gains one of two bits from a change check: songTitle 4 or
            // 2, thumbnailUrl 32 or 16, onListenFull 256 or 128, onStop 2048 or 1024. Each pair
            // sits in its own three-bit slot, so later shifts can move one slot into a callee's
            // flag word.
            val dirty = changed or (if (composerImpl.g(songTitle)) 4 else 2) or
                (if (composerImpl.g(thumbnailUrl)) 32 else 16) or
                (if (composerImpl.i(onListenFull)) 256 else 128) or
                (if (composerImpl.i(onStop)) 2048 else 1024)
            // 0x493 is 1171: bit 1 plus the four lower-choice bits 2, 16, 128 and 1024, which sum
            // to 1170. With changed 0 and every check false, dirty is 1170 and the test is false;
            // any true check, or bit 1 set, makes it true.
            if (composerImpl.U(dirty and 1, (dirty and 0x493) != 1170)) {
                // Each remembered value follows one pattern: R() is compared by identity with the
                // n_2.a sentinel, and only on a match is a new value built and handed to o0, so
                // the Calendar and the states built from it are made once and then reused.
                var currTime = com.fennevia.R()
                val empty = n_2.a
                if (currTime === empty) {
                    currTime = Calendar.getInstance()
                    composerImpl.o0(currTime)
                }
                val calendar2 = currTime as Calendar
                var currentTime = com.fennevia.R()
                if (currentTime === empty) {
                    currentTime = i_2.y(j0(calendar2))
                    composerImpl.o0(currentTime)
                }
                val mutableStatetimeText = currentTime as z0_2
                var value = com.fennevia.R()
                if (value === empty) {
                    // Calendar.AM_PM is 0 for AM, so this state starts true for hours 0 to 11 and
                    // false from noon.
                    value = i_2.y(calendar2.get(Calendar.AM_PM) == 0)
                    composerImpl.o0(value)
                }
                val mutableStateisAmYyyyMmDd = value as z0_2
                val currHour = com.fennevia.R()
                // Unlike its neighbours, the hour's a30.c_2.w result is not passed to o0 here;
                // HOUR_OF_DAY gives 0 to 23.
                val currHourState = (
                    if (currHour === empty) a30.c_2.w(calendar2.get(Calendar.HOUR_OF_DAY), composerImpl) else currHour
                    ) as y0_2
                var changekey = com.fennevia.R()
                if (changekey === empty) {
                    // go.n_2 is given all three states together and is built only once under the
                    // sentinel check; i_2.h then receives it with the constant key Unit.
                    changekey = go.n_2(mutableStatetimeText, mutableStateisAmYyyyMmDd, currHourState, null, 26)
                    composerImpl.o0(changekey)
                }
                @Suppress("UNCHECKED_CAST")
                i_2.h(Unit, changekey as Function2<Any?, Any?, Any?>, composerImpl)
                val temp = currHourState as f1_2
                // The hour picks one of three strings: below 12 gives c0, 12 to 16 gives a0, and
                // 17 or later gives b0; e.g. hour 9 picks c0, 14 picks a0 and 20 picks b0.
                val en_getter: e0_2 = if (temp.h() < 12) {
                    wm.i_2.c0.value as e0_2
                } else if (temp.h() < 17) {
                    wm.i_2.a0.value as e0_2
                } else {
                    wm.i_2.b0.value as e0_2
                }
                // Three colour stops at fractions 0, 0.5 and 1, handed to lk.d_2.x together with
                // the two packed offsets below.
                val colorStops = arrayOf(
                    Pair(0.0f, w_2(g0_2.e(4293432622L))),
                    Pair(0.5f, w_2(g0_2.e(4291455512L))),
                    Pair(1.0f, w_2(g0_2.e(4287314446L))),
                )
                // Both offsets use the same packing that B0 reads, with x in the high word and y
                // in the low; the start packs (0, 0) and the end packs Infinity into both halves.
                val gradient = lk.d_2.x(
                    colorStops,
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL),
                    (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL),
                    8,
                )
                val modifier = f3.o_2.b
                val rootModifier = t1_2.k(m_2.f(m2.d(modifier, 1.0f), gradient, null, 6), "music_alarm_full_screen")
                val rootInteraction = com.fennevia.R()
                // ((dirty shl 9) and 0x70000) moves onListenFull's slot, bits 128 and 256, up to
                // 0x10000 and 0x20000; e.g. a dirty holding 256 yields 0x20000, and or 0x1b0 makes
                // 0x201b0. onListenFull is handed to rm.s_2.C for the whole root.
                val rootClickable = rm.s_2.C(
                    rootModifier,
                    (if (rootInteraction === empty) i1.x0_2.r(composerImpl) else rootInteraction) as p1.k_2,
                    false,
                    onListenFull,
                    composerImpl,
                    ((dirty shl 9) and 0x70000) or 0x1b0,
                    12,
                )
                val boxPolicy = q_2.d(f3.c_2.a, false)
                // java.lang.Long.hashCode folds T to an Int as (T xor (T ushr 32)); e.g. T =
                // 0x1_00000002 gives 3.
                val boxKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val boxLocals = composerImpl.m()
                val boxModifier = f3.a_2.c(rootClickable, composerImpl)
                val constructor = g4.i_2.b
                // Every node in H opens the same way: h0, then l(constructor) when S is true or r0
                // otherwise, then the measure policy, locals, key hash and modifier are set in
                // that order. Each open is matched by one q(true) further down, nine in all, and
                // the order of those closes decides which node a child belongs to.
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                i_2.J(boxPolicy, setMeasurePolicy, composerImpl)
                val setLocals = g4.i_2.e
                i_2.J(boxLocals, setLocals, composerImpl)
                val setKeyHash = g4.i_2.g_2
                // At the root the key hash goes through i_2.w and i_2.F; every later node passes
                // the same two setters to i1.x0_2.v instead.
                i_2.w(composerImpl, boxKeyHash, setKeyHash)
                val applyKeyHash = g4.i_2.h_2
                i_2.F(composerImpl, applyKeyHash)
                val setModifier = g4.i_2.d
                i_2.J(boxModifier, setModifier, composerImpl)

                val fillWidth = m2.f(modifier, 1.0f)
                val topCenter = f3.c_2.b
                val boxScope = t_2.a
                // The content column spans the width, is aligned to f3.c_2.b inside the box scope
                // and gets 79f as its top padding.
                val contentModifier = r1.e_2.B(boxScope.b(fillWidth, topCenter), 0.0f, 79f, 0.0f, 0.0f, 13)
                val centerHorizontally = f3.c_2.r
                val contentPolicy = v_2.a(r1.k_2.c, centerHorizontally, composerImpl, 48)
                val contentKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val contentLocals = composerImpl.m()
                val contentNodeModifier = f3.a_2.c(contentModifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                i_2.J(contentPolicy, setMeasurePolicy, composerImpl)
                i_2.J(contentLocals, setLocals, composerImpl)
                i1.x0_2.v(contentKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                i_2.J(contentNodeModifier, setModifier, composerImpl)

                val centerVertically = f3.c_2.k
                val greetingPolicy = f2_2.a(r1.k_2.i(5f), centerVertically, composerImpl, 54)
                val greetingKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val greetingLocals = composerImpl.m()
                val greetingNodeModifier = f3.a_2.c(modifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                i_2.J(greetingPolicy, setMeasurePolicy, composerImpl)
                i_2.J(greetingLocals, setLocals, composerImpl)
                i1.x0_2.v(greetingKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                i_2.J(greetingNodeModifier, setModifier, composerImpl)
                // The icon gets a 20f size and its own tag; size20 is reused later as the card's
                // corner radius.
                val starPainter = ec0.n_2.a(wm.d_2.g.value as ec0.f_2, composerImpl, 0)
                val size20 = 20f
                m_2.c(
                    starPainter, null,
                    t1_2.k(m2.p(modifier, size20), "music_alarm_full_screen_content_circle_star_image"), null, null,
                    0.0f, null, composerImpl, 440, 120,
                )
                // en_getter, chosen from the hour above, is resolved here into the greeting text.
                val greetingText = p_2.L(en_getter, composerImpl)
                val white = w_2.d
                val greetingModifier = t1_2.k(modifier, "music_alarm_full_screen_content_greeting_res")
                var greetingSemantics = com.fennevia.R()
                if (greetingSemantics === empty) {
                    // Each text gets its own w1_2 with a distinct int, 9 to 13 across the five
                    // texts, and each is built once behind the sentinel check.
                    greetingSemantics = w1_2(9)
                    composerImpl.o0(greetingSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                gb0.c_2.f(
                    greetingText, null, greetingSemantics as Function1<Any?, Unit>, greetingModifier, white, null, 0,
                    false, 0, 0, null, composerImpl, 28032, 0, 2018,
                )
                // Closes the greeting row; the time row that follows is its sibling inside the
                // same content column.
                composerImpl.q(true)

                val bottomAligned = f3.c_2.l
                val timePolicy = f2_2.a(r1.k_2.i(10f), bottomAligned, composerImpl, 54)
                val timeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val timeLocals = composerImpl.m()
                val timeNodeModifier = f3.a_2.c(modifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                i_2.J(timePolicy, setMeasurePolicy, composerImpl)
                i_2.J(timeLocals, setLocals, composerImpl)
                i1.x0_2.v(timeKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                i_2.J(timeNodeModifier, setModifier, composerImpl)
                // The cast to String throws if this state ever holds anything other than a String.
                val timeText = mutableStatetimeText.value as String
                val timeFontSize = gb0.k_2.D(74)
                val bold = v4.s_2.i
                i8_2.b(
                    timeText, t1_2.k(modifier, "music_alarm_full_screen_content_current_time"), white, timeFontSize,
                    null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597872, 0, 262056,
                )
                // The AM flag picks d when true and V when false.
                val periodResource: e0_2 = if (mutableStateisAmYyyyMmDd.value as Boolean) {
                    wm.i_2.d.value as e0_2
                } else {
                    wm.i_2.V.value as e0_2
                }
                val periodText = p_2.L(periodResource, composerImpl).lowercase(Locale.ROOT)
                val periodModifier = t1_2.k(
                    r1.e_2.B(modifier, 0.0f, 0.0f, 0.0f, 14f, 7),
                    "music_alarm_full_screen_content_alarm_am",
                )
                var periodSemantics = com.fennevia.R()
                if (periodSemantics === empty) {
                    periodSemantics = w1_2(10)
                    composerImpl.o0(periodSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                gb0.c_2.f(
                    periodText, null, periodSemantics as Function1<Any?, Unit>, periodModifier, white, null, 0, false,
                    0, 0, null, composerImpl, 28032, 0, 2018,
                )
                // The first close ends the time row and the second ends the content column, so the
                // card below is a direct child of the root box.
                composerImpl.q(true)
                composerImpl.q(true)

                // The card is 300f wide, given 0.0f and -10f through r1.e_2.u and clipped with
                // z1.h.b(size20); the same shape goes to the border as well.
                val cardModifier = j3.g.c(
                    r1.e_2.u(boxScope.b(m2.t(modifier, 300f), f3.c_2.e), 0.0f, -10f, 1),
                    z1.h.b(size20),
                )
                val translucentWhite = g0_2.c(452984831)
                val rectangle = g0_2.b
                val cardBackground = m_2.g(cardModifier, translucentWhite, rectangle)
                val borderWidth = 1f
                val cardBorder = m_2.i(cardBackground, borderWidth, g0_2.c(872415231), z1.h.b(size20))
                val spacing24 = 24f
                val spacing16 = 16f
                // The card takes 24f and 16f padding through r1.e_2.y; spacing24 also feeds
                // r1.k_2.i for the card's own policy.
                val cardPadded = r1.e_2.y(cardBorder, spacing24, spacing16)
                val cardPolicy = v_2.a(r1.k_2.i(spacing24), centerHorizontally, composerImpl, 54)
                val cardKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val cardLocals = composerImpl.m()
                val cardNodeModifier = f3.a_2.c(cardPadded, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                i_2.J(cardPolicy, setMeasurePolicy, composerImpl)
                i_2.J(cardLocals, setLocals, composerImpl)
                i1.x0_2.v(cardKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                i_2.J(cardNodeModifier, setModifier, composerImpl)

                val spacing4 = 4f
                val headerArrangement = r1.k_2.i(spacing4)
                val headerModifier = r1.e_2.y(modifier, spacing16, spacing4)
                val headerPolicy = f2_2.a(headerArrangement, centerVertically, composerImpl, 54)
                val headerKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val headerLocals = composerImpl.m()
                val headerNodeModifier = f3.a_2.c(headerModifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                i_2.J(headerPolicy, setMeasurePolicy, composerImpl)
                i_2.J(headerLocals, setLocals, composerImpl)
                i1.x0_2.v(headerKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                i_2.J(headerNodeModifier, setModifier, composerImpl)
                m_2.c(
                    ec0.n_2.a(wm.d_2.m.value as ec0.f_2, composerImpl, 0), null,
                    t1_2.k(m2.p(modifier, 26f), "music_alarm_full_screen_content_launcher_image"), null, null, 0.0f,
                    null, composerImpl, 440, 120,
                )
                // The app name comes from the call wm.i_2.a(), while the other strings read a
                // .value property.
                val appName = p_2.L(wm.i_2.a(), composerImpl)
                val appNameModifier = t1_2.k(modifier, "music_alarm_full_screen_content_app_name")
                var appNameSemantics = com.fennevia.R()
                if (appNameSemantics === empty) {
                    appNameSemantics = w1_2(11)
                    composerImpl.o0(appNameSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                gb0.c_2.f(
                    appName, null, appNameSemantics as Function1<Any?, Unit>, appNameModifier, white, null, 0, false,
                    0, 0, null, composerImpl, 28032, 0, 2018,
                )
                // Closes the header row; the body column opened next holds the song column and the
                // listen-full button.
                composerImpl.q(true)

                val bodyPolicy = v_2.a(r1.k_2.i(40f), centerHorizontally, composerImpl, 54)
                val bodyKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val bodyLocals = composerImpl.m()
                val bodyNodeModifier = f3.a_2.c(modifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                i_2.J(bodyPolicy, setMeasurePolicy, composerImpl)
                i_2.J(bodyLocals, setLocals, composerImpl)
                i1.x0_2.v(bodyKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                i_2.J(bodyNodeModifier, setModifier, composerImpl)

                val songPolicy = v_2.a(r1.k_2.i(spacing16), centerHorizontally, composerImpl, 54)
                val songKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val songLocals = composerImpl.m()
                val songNodeModifier = f3.a_2.c(modifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                i_2.J(songPolicy, setMeasurePolicy, composerImpl)
                i_2.J(songLocals, setLocals, composerImpl)
                i1.x0_2.v(songKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                i_2.J(songNodeModifier, setModifier, composerImpl)
                // A null or blank URL, empty or only whitespace, skips the thumbnail; both
                // branches still call d0 with their own key and end with q(false), so the two
                // cases never share a key.
                if (thumbnailUrl != null && !thumbnailUrl.isBlank()) {
                    composerImpl.d0(900412224)
                    // ((dirty shr 3) and 0xe) moves thumbnailUrl's bits, 16 or 32, down to 2 or 4,
                    // the first-argument slot, since thumbnailUrl is the first argument of
                    // kc.k_2.a.
                    kc.k_2.a(
                        thumbnailUrl, null,
                        t1_2.k(
                            m_2.i(
                                j3.g.c(m2.p(modifier, 115f), z1.h.b(spacing16)), borderWidth, g0_2.c(452984831),
                                z1.h.b(spacing16),
                            ),
                            "music_alarm_full_screen_content_thumbnail_image",
                        ),
                        null, null, l_2.a, null, composerImpl, ((dirty shr 3) and 0xe) or 0x180030, 1976,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(900935690)
                    composerImpl.q(false)
                }
                val songTitleModifier = t1_2.k(m2.f(modifier, 1.0f), "music_alarm_full_screen_content_song_title")
                var songTitleSemantics = com.fennevia.R()
                if (songTitleSemantics === empty) {
                    songTitleSemantics = w1_2(12)
                    composerImpl.o0(songTitleSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                gb0.c_2.f(
                    songTitle, null, songTitleSemantics as Function1<Any?, Unit>, songTitleModifier, white,
                    c5.k_2(3), 2, false, 1, 0, null, composerImpl, (dirty and 0xe) or 0x6186d80, 0, 1666,
                )
                // Closes the song column; the button below is its sibling in the body column.
                composerImpl.q(true)
                val listenFullLabel = p_2.L(wm.i_2.d0.value as e0_2, composerImpl)
                val buttonColor = va0.d_2.WhitePrimary
                val buttonSize = va0.b_2.MD_40
                val iconPlacement = va0.c_2.IconTrailing
                val trailingIcon = h0_2.v()
                // ((dirty shr 3) and 0x70) brings onListenFull's bits 128 or 256 down to 16 or 32,
                // the second-argument slot, matching its place after the label; onListenFull is
                // thus wired both here and on the root.
                org.slf4j.helpers.q_2.h(
                    listenFullLabel, onListenFull,
                    t1_2.k(m2.f(modifier, 1.0f), "music_alarm_full_screen_listen_full_cta"), buttonColor, buttonSize,
                    iconPlacement, trailingIcon, null, false, false, null, null, null, composerImpl,
                    ((dirty shr 3) and 0x70) or 0x36d80, 0, 16256,
                )
                // The first close ends the body column and the second ends the card.
                composerImpl.q(true)
                composerImpl.q(true)

                // The dismiss row is aligned to f3.c_2.h in the box scope with 120f as its last
                // padding value, and its clip and border share the shape z1.h.b(100f).
                val dismissAligned = r1.e_2.B(boxScope.b(modifier, f3.c_2.h), 0.0f, 0.0f, 0.0f, 120f, 7)
                val pillRadius = 100f
                val dismissModifier = t1_2.k(
                    m_2.i(
                        m_2.g(j3.g.c(dismissAligned, z1.h.b(pillRadius)), w_2.c(w_2.b, 0.2f), rectangle),
                        borderWidth, w_2.c(white, 0.1f), z1.h.b(pillRadius),
                    ),
                    "music_alarm_full_screen_dismiss_button",
                )
                val dismissInteraction = com.fennevia.R()
                // ((dirty shl 6) and 0x70000) lifts onStop's bits 1024 or 2048 to 0x10000 or
                // 0x20000, the same slot the root call fills from onListenFull; r1.e_2.y then adds
                // 28f and 16f padding.
                val dismissClickable = r1.e_2.y(
                    rm.s_2.C(
                        dismissModifier,
                        (if (dismissInteraction === empty) i1.x0_2.r(composerImpl) else dismissInteraction) as p1.k_2,
                        false,
                        onStop,
                        composerImpl,
                        ((dirty shl 6) and 0x70000) or 0x1b0,
                        12,
                    ),
                    28f,
                    spacing16,
                )
                val dismissPolicy = f2_2.a(r1.k_2.i(spacing16), centerVertically, composerImpl, 54)
                val dismissKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val dismissLocals = composerImpl.m()
                val dismissNodeModifier = f3.a_2.c(dismissClickable, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                i_2.J(dismissPolicy, setMeasurePolicy, composerImpl)
                i_2.J(dismissLocals, setLocals, composerImpl)
                i1.x0_2.v(dismissKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                i_2.J(dismissNodeModifier, setModifier, composerImpl)
                val dismissLabel = p_2.L(wm.i_2.Z.value as e0_2, composerImpl)
                val dismissLabelModifier = t1_2.k(modifier, "music_alarm_full_screen_content_alarm_screen_dismiss")
                var dismissSemantics = com.fennevia.R()
                if (dismissSemantics === empty) {
                    dismissSemantics = w1_2(13)
                    composerImpl.o0(dismissSemantics)
                }
                @Suppress("UNCHECKED_CAST")
                gb0.c_2.f(
                    dismissLabel, null, dismissSemantics as Function1<Any?, Unit>, dismissLabelModifier, white, null,
                    0, false, 0, 0, null, composerImpl, 28032, 0, 2018,
                )
                // After the label comes an 18f square drawn with white at half alpha and a 4f
                // corner shape, passed to q_2.a.
                q_2.a(m_2.g(m2.p(modifier, 18f), w_2.c(white, 0.5f), z1.h.b(spacing4)), composerImpl, 0)
                // These two closes end the dismiss row and then the root box, balancing the nine
                // opens.
                composerImpl.q(true)
                composerImpl.q(true)
            } else {
                // When U returns false none of the tree is built and X() is called instead, so no
                // remembered value is read or stored on this pass.
                composerImpl.X()
            }
            // If v() returns a scope, its d receives an ax.j0_2 built from the four arguments and
            // the original changed rather than dirty, plus 1.
            val scopeUpdate = composerImpl.v()
            if (scopeUpdate != null) {
                scopeUpdate.d = ax.j0_2(songTitle, thumbnailUrl, onListenFull, onStop, changed, 1)
            }
        }
    }
}

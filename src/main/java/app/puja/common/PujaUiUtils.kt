@file:Suppress("UNCHECKED_CAST")

package app.puja.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.database.SQLException
import android.view.DragEvent
import java.time.Instant
import java.util.logging.Logger
import org.json.JSONObject

abstract class PujaUiUtils {

    abstract fun updateSet(state: com.google.common.util.concurrent.e0_2, set: Set<*>)

    abstract fun nextCount(state: com.google.common.util.concurrent.e0_2): Int

    companion object {
        /**
         * Filled by getIcMute on its first call and returned as is afterwards; while it is null,
         * the next call builds the vector again. Because it is a public mutable field, anything
         * that assigns it changes what getIcMute returns.
         */
        @JvmField
        var cachedIcMute: t3.f_2? = null

        @JvmField
        var cachedIcon: t3.f_2? = null

        /**
         * Same role for getIcPauseCircle: null until that method first runs, then returned
         * unchanged by every later call.
         */
        @JvmField
        var cachedIcPauseCircle: t3.f_2? = null

        /**
         * Read and written by getIcWallpaper in the same way; assigning null makes the next call
         * rebuild the vector.
         */
        @JvmField
        var cachedIcWallpaper: t3.f_2? = null

        /**
         * Packs the x and y of the DragEvent held in event.b into one long, raw x bits in the
         * upper 32 bits and raw y bits in the lower 32, the same layout OutlinedText and the
         * gradients below build by hand. The unchecked cast throws ClassCastException when event.b
         * holds anything else.
         */
        @JvmStatic
        fun packDragOffset(event: h6.c0_2): Long {
            val dragEvent = event.b as DragEvent
            val x = dragEvent.x
            val y = dragEvent.y
            val packedX = java.lang.Float.floatToRawIntBits(x).toLong()
            val packedY = java.lang.Float.floatToRawIntBits(y).toLong()
            // The mask is needed because toLong sign-extends: y = -1.0f has bits 0xBF800000, which
            // would become 0xFFFFFFFFBF800000 and overwrite the x half with ones.
            return (packedX shl 32) or (packedY and 0xFFFFFFFFL)
        }

        /**
         * Reads five bits of val starting at bit n, always in 0..31: for val 108 (0b1101100) and n
         * 2, 108 shr 2 is 27 and the mask keeps 27. Infix calls bind left to right, so the shift
         * happens before the and; since shr is arithmetic, a negative val still lands in range
         * after the mask.
         */
        @JvmStatic
        fun shiftAndMask5(`val`: Int, n: Int): Int = `val` shr n and 0x1f

        /**
         * Matching is exact and case-sensitive, so "post" gives false; DELETE and MOVE count
         * alongside POST, PATCH and PUT, while GET, HEAD, OPTIONS and anything else give false.
         */
        @JvmStatic
        fun isBodyMethod(method: String): Boolean = when (method) {
            "POST", "PATCH", "PUT", "DELETE", "MOVE" -> true
            else -> false
        }

        /**
         * Alternates characters starting with s1: "ace" and "bd" give "abcde", and equal lengths
         * such as "ab" and "cd" give "acbd". s1 must be as long as s2 or exactly one longer; "ab"
         * with "abc" throws IllegalArgumentException, and two empty strings give an empty string.
         */
        @JvmStatic
        fun interleave(s1: String, s2: String): String = with(s1) {
            // Inside with(s1), length is s1's length, so the difference is s1 minus s2 and only 0
            // and 1 are accepted.
            if (length - s2.length !in 0..1) { throw IllegalArgumentException("Invalid input received") }
            buildString(s1.length + s2.length) {
                // When s1 is one longer, the final pass has i equal to s2.length and appends only
                // s1's last character; this@with[i] is s1[i].
                for (i in s1.indices) { append(this@with[i]); if (i < s2.length) append(s2[i]) }
            }
        }

        /**
         * Only the exact strings "GET" and "HEAD" are exempt, so lowercase "get", an empty string
         * and unknown names all give true; unlike isBodyMethod, OPTIONS also gives true here.
         */
        @JvmStatic
        fun isUnsafeMethod(method: String): Boolean = method !in listOf("GET", "HEAD")

        /**
         * Collects reason, method and query plus details taken from result into a string map,
         * sends each pair to c on the object from pj.c_2.a(), then passes b an an.b_2 whose text
         * is the fixed fallback prefix followed by reason.
         */
        @JvmStatic
        fun reportDistrictFallback(reason: String, method: String, query: String, result: rn.m_2?) {
            val errorLogReport = buildMap<String, String> {
                put("reason", reason)
                put("method", method)
                put("query", query)
                // A null result or any type other than rn.h and rn.l_2 adds no further keys; an
                // rn.h adds its a.name, its b as text and its c under error_type, error_code and
                // error_message.
                when (result) {
                    is rn.h -> {
                        put("error_type", result.a.name)
                        put("error_code", result.b.toString())
                        put("error_message", result.c)
                    }
                    is rn.l_2 -> {
                        // The safe cast means an rn.l_2 whose a is not an an.h adds nothing;
                        // otherwise localities_returned holds the size of its a as text, such as
                        // "0" for an empty list.
                        val localities = result.a as? an.h
                        if (localities != null) put("localities_returned", localities.a.size.toString())
                    }
                }
            }
            val errorMapReport = an.b_2("District slug fallback to New Delhi: ".plus(reason))
            // buildMap keeps insertion order, so the pairs reach c as reason, method, query and
            // then the result keys, all before the single b call.
            for ((key, value) in errorLogReport) {
                pj.c_2.a().c(key, value)
            }
            pj.c_2.a().b(errorMapReport)
        }

        /**
         * Resolves a vm.d3_2 and an an.x_2 through i1.x0_2.h, each with a scope from lc0.c_2.a,
         * keeps a p2.m_2 producer built from both in a slot, and returns what r2.i_2.D gives for
         * null, the view model, that producer and the flag 70.
         */
        @JvmStatic
        fun produceInjectedState(composer: r2.o_2): r2.z0_2 {
            val viewModelScope = lc0.c_2.a(composer)
            val viewModelComposer = composer as r2.s_2
            // Boolean or does not short-circuit, so both g calls run on every pass even when the
            // first reports a change, keeping the number of calls the same from pass to pass.
            val viewModelChanged = viewModelComposer.g(null) or viewModelComposer.g(viewModelScope)
            val rememberedViewModel = viewModelComposer.R()
            val empty = r2.n_2.a
            // A new view model is requested when either g call returned true or the slot read by R
            // holds the sentinel r2.n_2.a; otherwise the slot's value is cast and reused.
            val viewModel = (if (viewModelChanged || rememberedViewModel === empty) {
                i1.x0_2.h(vm.d3_2::class.java, viewModelScope, null, viewModelComposer)
            } else {
                rememberedViewModel
            }) as vm.d3_2
            // The source repeats the same steps with its own scope read, so a different scope
            // object on a later pass leads to a new an.x_2.
            val sourceScope = lc0.c_2.a(composer)
            val sourceComposer = composer as r2.s_2
            val sourceChanged = sourceComposer.g(null) or sourceComposer.g(sourceScope)
            val rememberedSource = sourceComposer.R()
            val source = (if (sourceChanged || rememberedSource === empty) {
                i1.x0_2.h(an.x_2::class.java, sourceScope, null, sourceComposer)
            } else {
                rememberedSource
            }) as an.x_2
            // The producer depends on both objects through i, so whenever the source or the view
            // model is a new instance a fresh p2.m_2 capturing the pair is stored with o0;
            // otherwise the stored one is reused.
            val producerChanged = (composer as r2.s_2).i(source) or (composer as r2.s_2).i(viewModel)
            val composerImpl = composer as r2.s_2
            var producer = composerImpl.R()
            if (producerChanged || producer === empty) {
                producer = p2.m_2(6, viewModel, source, null)
                composerImpl.o0(producer)
            }
            val producerFunction = producer as Function2<Any?, Any?, Any?>
            vm.d3_2.F
            return r2.i_2.D(null, viewModel, producerFunction, composerImpl, 70)
        }

        /**
         * Returns the state for one permission: when the Boolean read by k from h4.c2_2.a is true,
         * a previewState whose a is tg.d_2.a, with no Activity lookup or launcher; otherwise a
         * tg.a_2 bound to the hosting Activity, plus a result callback and a launcher from e_2.O
         * with an e1_2(3) contract, tied together by r2.i_2.c.
         */
        @JvmStatic
        fun rememberPermissionState(permission: String, onPermissionResult: Function1<Any?, Any?>?, composer: r2.o_2): tg.b_2 {
            val composerImpl = composer as r2.s_2
            // Every d0 in this method is closed by a q(false): the two opened here by the pair
            // just before the return, so both branches leave the nesting balanced, and the inner
            // ones right after each slot block.
            composerImpl.d0(923020361)
            composerImpl.d0(-1732095526)
            val state: tg.b_2
            if (composerImpl.k(h4.c2_2.a) as Boolean) {
                val granted = tg.d_2.a
                val previewState = org.slf4j.helpers.c_2()
                state = previewState
                previewState.a = granted
            } else {
                composerImpl.d0(1424240517)
                val context = composerImpl.k(h4.o0_2.b) as Context
                composerImpl.d0(1134374053)
                var rememberedState = composerImpl.R()
                val empty = r2.n_2.a
                // This slot is checked only against the sentinel, so once stored the tg.a_2 is
                // kept on later passes whatever permission or context arguments are then given.
                if (rememberedState === empty) {
                    // Walk up the wrapper chain until the hosting Activity is found.
                    var current: Context = context
                    // An Activity is also a ContextWrapper, so it passes the first test and ends
                    // the loop at the second; any Context that is not a ContextWrapper throws,
                    // which also stops the walk once baseContext leads out of the wrapper chain.
                    while (true) {
                        if (current !is ContextWrapper) {
                            throw IllegalStateException("Permissions should be called in the context of an Activity")
                        }
                        if (current is Activity) {
                            // The original context, not the unwrapped one, goes in as the second
                            // argument, with the Activity as the third.
                            rememberedState = tg.a_2(permission, context, current)
                            composerImpl.o0(rememberedState)
                            break
                        }
                        current = current.baseContext
                    }
                }
                val permissionState = rememberedState as tg.a_2
                composerImpl.q(false)
                gb0.k_2.f(permissionState, null, composerImpl, 0)
                val contract = androidx.fragment.app.e1_2(3)
                composerImpl.d0(1134386901)
                // The callback rt.l_2(3, ...) is rebuilt when g reports a change in the state or
                // in onPermissionResult, so a new lambda from the caller is picked up on the next
                // pass.
                val resultChanged = composerImpl.g(permissionState) or composerImpl.g(onPermissionResult)
                var onResult = composerImpl.R()
                if (resultChanged || onResult === empty) {
                    onResult = rt.l_2(3, permissionState, onPermissionResult)
                    composerImpl.o0(onResult)
                }
                val onResultFunction = onResult as Function1<Any?, Any?>
                composerImpl.q(false)
                val launcher = com.bumptech.glide.e_2.O(contract, onResultFunction, composerImpl, 0)
                composerImpl.d0(1134391322)
                // The effect rt.l_2(4, ...) captures the state and the launcher, and i forces a
                // rebuild whenever the launcher returned by O is a different instance.
                val effectChanged = composerImpl.g(permissionState) or composerImpl.i(launcher)
                var effect = composerImpl.R()
                if (effectChanged || effect === empty) {
                    effect = rt.l_2(4, permissionState, launcher)
                    composerImpl.o0(effect)
                }
                val effectFunction = effect as Function1<Any?, Any?>
                composerImpl.q(false)
                r2.i_2.c(permissionState, launcher, effectFunction, composerImpl)
                composerImpl.q(false)
                state = permissionState
            }
            composerImpl.q(false)
            composerImpl.q(false)
            return state
        }

        /**
         * Writes into p at q - l[m - 1].c + index, an offset counted from the c of the last entry
         * in l: with q 10 and that c equal to 3, index 0 writes p[7] and index 2 writes p[9]. m
         * must be at least 1, since l[-1] throws.
         */
        @JvmStatic
        fun setOperationArg(operations: s2.k0_2, index: Int, value: Any?) {
            operations.p[operations.q - operations.l[operations.m - 1].c + index] = value
        }

        /**
         * Computes the same base as setOperationArg once and reuses it for both writes; if the two
         * indices are equal, second overwrites first.
         */
        @JvmStatic
        fun setOperationArgs(operations: s2.k0_2, firstIndex: Int, first: Any?, secondIndex: Int, second: Any?) {
            val base = operations.q - operations.l[operations.m - 1].c
            val args = operations.p
            args[firstIndex + base] = first
            args[base + secondIndex] = second
        }

        /**
         * Builds a p90.r_2 number format whose widths count the minus sign when withMinus is set;
         * while spacePadding exceeds the minimum width, it nests layers in which the exact-width
         * format for the next digit count sits beside a one-space piece followed by the previous
         * layer.
         */
        @JvmStatic
        fun paddedNumberFormat(
            minLength: Int?,
            maxLength: Int?,
            spacePadding: Int?,
            setter: p90.a_2,
            name: String,
            withMinus: Boolean,
        ): p90.r_2 {
            // A null minLength counts as one digit and withMinus adds one for the sign, so
            // minLength null with withMinus gives minDigits 2.
            var minDigits = (minLength ?: 1) + (if (withMinus) 1 else 0)
            val maxDigits: Int
            if (maxLength != null) {
                var digits = maxLength
                if (withMinus) {
                    digits++
                }
                maxDigits = digits
            } else {
                // Without maxLength the width has no upper bound, so limit below comes from
                // padding alone.
                maxDigits = Int.MAX_VALUE
            }
            val padding = spacePadding ?: 0
            // limit is the largest width that gets its own exact-width layer; a null spacePadding
            // makes padding and limit 0.
            val limit = Math.min(maxDigits, padding)
            // If minDigits already reaches limit, no space layers are built and one
            // minDigits..maxDigits format is returned; with null spacePadding this happens for any
            // minDigits of 0 or more.
            if (minDigits >= limit) {
                return numberSpanFormat(withMinus, setter, name, minDigits, maxDigits)
            }
            var format = numberSpanFormat(withMinus, setter, name, minDigits, minDigits)
            // Trace for minLength 2, maxLength 4, spacePadding 5 and no sign: limit is 4, the loop
            // runs for 3 and 4, and format ends as exact(4) beside [" " then (exact(3) beside [" "
            // then exact(2)])], each inner level trading one digit for one space.
            while (minDigits < limit) {
                minDigits++
                val longer = numberSpanFormat(withMinus, setter, name, minDigits, minDigits)
                val padded = p90.r_2(listOf(p90.t_2(" ")), emptyList<Any?>())
                format = p90.r_2(emptyList<Any?>(), listOf(longer, p90.p_2.a(listOf(padded, format))))
            }
            // Padding above maxDigits cannot be met with digits, so the surplus goes in front as
            // one t_2 of padding - maxDigits spaces; in the trace above that is one space before
            // the nested format.
            if (padding > maxDigits) {
                val spaces = " ".repeat(padding - maxDigits)
                return p90.p_2.a(listOf(p90.r_2(listOf(p90.t_2(spaces)), emptyList<Any?>()), format))
            }
            // Padding equal to maxDigits means the nested layers already cover every permitted
            // count.
            if (padding == maxDigits) {
                return format
            }
            // Otherwise counts from padding + 1 up to maxDigits, which is Int.MAX_VALUE without
            // maxLength, become a separate range beside the padded format: spacePadding 3 with no
            // maxLength adds a range from 4 digits up.
            return p90.r_2(
                emptyList<Any?>(),
                listOf(numberSpanFormat(withMinus, setter, name, padding + 1, maxDigits), format),
            )
        }

        /**
         * Builds an optional "-" piece followed by a p90.h wrapping one p90.a0_2 that receives the
         * bounds with the sign position removed: minDigits 3 and maxDigits 5 with withMinus give 2
         * and 4. check throws IllegalStateException unless maxDigits leaves at least one position
         * after the sign.
         */
        @JvmStatic
        fun numberSpanFormat(withMinus: Boolean, setter: p90.a_2, name: String, minDigits: Int, maxDigits: Int): p90.r_2 {
            val sign = if (withMinus) 1 else 0
            check(maxDigits >= sign + 1)
            val formats = buildList<Any?> {
                if (withMinus) {
                    add(p90.t_2("-"))
                }
                add(p90.h(listOf(p90.a0_2(minDigits - sign, maxDigits - sign, setter, name, withMinus))))
            }
            return p90.r_2(formats, emptyList<Any?>())
        }

        /**
         * The builder from response.o() gets a g made by da0.b_2 from only body.i() and body.d(),
         * so the returned response's g keeps just those two values from the original body.
         */
        @JvmStatic
        fun stripBody(response: ca0.l0_2): ca0.l0_2 {
            val builder = response.o()
            val body = response.g
            builder.g = da0.b_2(body.i(), body.d())
            return builder.a()
        }

        /**
         * Rethrows the Throwable stored in a when result is a v70.t_2, the wrapper that
         * throwIfFailed creates; any other value, null included, returns normally.
         */
        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is v70.t_2) {
                throw result.a
            }
        }

        /**
         * Always throws android.database.SQLException: code 5 with a null message gives "Error
         * code: 5", and with message "busy" gives "Error code: 5, message: busy".
         */
        @JvmStatic
        fun throwSqlError(code: Int, message: String?) {
            val builder = StringBuilder()
            builder.append("Error code: $code")
            if (message != null) {
                builder.append(", message: ".plus(message))
            }
            throw SQLException(builder.toString())
        }

        // Converts a pair of ints packed in a long into a pair of floats packed the same way.
        @JvmStatic
        fun intPairToFloatPair(packed: Long): Long {
            // Each half is read as a signed Int and converted numerically to Float, then stored as
            // raw float bits: packed 0x00000003FFFFFFFE gives x 3 and y -2, so the result is
            // 0x40400000C0000000.
            val high = java.lang.Float.floatToRawIntBits((packed shr 32).toInt().toFloat()).toLong()
            // The low half needs the mask because -2.0f has its sign bit set and toLong would fill
            // the upper 32 bits with ones before the or.
            return (java.lang.Float.floatToRawIntBits((packed and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL) or
                (high shl 32)
        }

        /**
         * Builds an r4.h from text with a span over every run of Devanagari characters and every
         * run of ASCII letters and digits, each span taking font family, size, weight, style and
         * letter spacing from style applied to a typography for "hi" or "en" on the font family
         * from ya0.a_2.b.
         */
        @JvmStatic
        fun rememberMixedScriptText(text: String, style: Function1<Any?, Any?>, composer: r2.o_2, changed: Int): r4.h {
            val fontFamily = ya0.a_2.b(composer)
            val composerImpl = composer as r2.s_2
            // Both typographies hinge on g(fontFamily), so a new font family rebuilds both through
            // fontForLanguage; each is kept in its own slot.
            val englishChanged = composerImpl.g(fontFamily)
            var englishTypography = composerImpl.R()
            val empty = r2.n_2.a
            if (englishChanged || englishTypography === empty) {
                englishTypography = fontForLanguage("en", fontFamily)
                composerImpl.o0(englishTypography)
            }
            val english = englishTypography as bb0.a_2
            val hindiChanged = composerImpl.g(fontFamily)
            var hindiTypography = composerImpl.R()
            if (hindiChanged || hindiTypography === empty) {
                hindiTypography = fontForLanguage("hi", fontFamily)
                composerImpl.o0(hindiTypography)
            }
            val hindi = hindiTypography as bb0.a_2
            // style runs on every pass for both typographies; its results are then compared with g
            // below, so a style lambda that returns equal values does not force a rebuild.
            val latinStyle = style.invoke(english) as r4.t0_2
            val devanagariStyle = style.invoke(hindi) as r4.t0_2
            // The text part reads bits 1-3 of changed: when they are 0 or bit 3 is set, g(text)
            // decides; 4 in bits 1-2 forces a rebuild; 2 or 6 alone count as unchanged. Because or
            // does not short-circuit, g runs for both styles on every pass.
            val invalid = ((((changed and 0xe) xor 6) > 4 && composerImpl.g(text)) || (changed and 6) == 4) or
                composerImpl.g(latinStyle) or composerImpl.g(devanagariStyle)
            var annotated = composerImpl.R()
            if (invalid || annotated === empty) {
                val builder = r4.e_2()
                builder.c(text)
                // IntRange is inclusive, so the span end is range.last + 1: in "ab कख" the run
                // covers indices 3..4 and the span runs from 3 to 5.
                for (result in Regex("[\\u0900-\\u097F]+").findAll(text)) {
                    val spanStyle = devanagariStyle.a_3
                    val family = spanStyle.f
                    val fontSize = spanStyle.b
                    val fontWeight = spanStyle.c
                    val fontStyle = spanStyle.d
                    val letterSpacing = spanStyle.h
                    builder.a(
                        r4.j0_2(0L, fontSize, fontWeight, fontStyle, null, family, null, letterSpacing, null, null, null, 0L, null, null, 65361),
                        result.range.first,
                        result.range.last + 1,
                    )
                }
                // Latin runs get the English style the same way; spaces, punctuation and
                // characters of other scripts match neither pattern and get no span from either
                // loop.
                for (result in Regex("[a-zA-Z0-9]+").findAll(text)) {
                    val spanStyle = latinStyle.a_3
                    val family = spanStyle.f
                    val fontSize = spanStyle.b
                    val fontWeight = spanStyle.c
                    val fontStyle = spanStyle.d
                    val letterSpacing = spanStyle.h
                    builder.a(
                        r4.j0_2(0L, fontSize, fontWeight, fontStyle, null, family, null, letterSpacing, null, null, null, 0L, null, null, 65361),
                        result.range.first,
                        result.range.last + 1,
                    )
                }
                // The built string is stored with o0 and reused until the invalid check above
                // reports a change.
                annotated = builder.j()
                composerImpl.o0(annotated)
            }
            return annotated as r4.h
        }

        /**
         * Lays out a row using 8 units of padding and spacing: a weighted inner row with a 36-unit
         * icon box and a weighted text column showing cartItem.d and cartItem.e, then a button
         * labelled from wm.a0_2.B and given onBookNow, then a 20-unit close icon whose rm.s_2.C
         * modifier is given onDismiss.
         */
        @JvmStatic
        fun PujaCtaRow(cartItem: mn.m_2, onBookNow: Function0<Any?>, onDismiss: Function0<Any?>, composer: r2.o_2, changed: Int) {
            val composerImpl = composer as r2.s_2
            composerImpl.f0(-1955741496)
            var dirty: Int
            // Each parameter owns a group in changed: bits 1-3 cartItem, 4-6 onBookNow, 7-9
            // onDismiss. A group of 0 asks the composer and stores 4, 32 or 256 for a change, or
            // 2, 16 or 128 otherwise; a nonzero group is kept. Bit 3 of changed makes cartItem use
            // i instead of g.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composerImpl.g(cartItem) else composerImpl.i(cartItem)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onBookNow)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onDismiss)) 256 else 128)
            }
            // The second argument of U is false only when bit 0 of dirty is clear and the three
            // groups hold their low codes, since 0x93 keeps bits 0, 1, 4 and 7 and 146 is bits 1,
            // 4 and 7; when U returns false, X is called instead of the body.
            if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                val base = f3.o_2.b
                val fullWidth = r1.m2.f(base, 1.0f)
                val spacing = 8f
                val rowModifier = r1.e_2.y(fullWidth, spacing, spacing)
                val centerVertically = f3.c_2.k
                val rowPolicy = r1.f2_2.a(r1.k_2.i(spacing), centerVertically, composerImpl, 54)
                val rowKey = java.lang.Long.hashCode(composerImpl.T)
                val rowLocals = composerImpl.m()
                val rowMaterialized = f3.a_2.c(rowModifier, composerImpl)
                val constructor = g4.i_2.b
                // Every node in these routines is opened the same way: h0, then l with the
                // constructor when S is true or r0 when it is not, then policy, locals, key, h_2
                // and modifier in that order, with a matching q(true) later.
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                r2.i_2.J(rowPolicy, setMeasurePolicy, composerImpl)
                val setLocals = g4.i_2.e
                r2.i_2.J(rowLocals, setLocals, composerImpl)
                val setCompositeKey = g4.i_2.g_2
                r2.i_2.w(composerImpl, rowKey, setCompositeKey)
                val applyDeactivated = g4.i_2.h_2
                r2.i_2.F(composerImpl, applyDeactivated)
                val setModifier = g4.i_2.d
                r2.i_2.J(rowMaterialized, setModifier, composerImpl)
                if (!(1.0f > 0.0)) {
                    s1.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight value is 1.0, which passes the positive check and the Float.MAX_VALUE
                // clamp unchanged.
                val contentWeight = r1.n1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val contentPolicy = r1.f2_2.a(r1.k_2.i(spacing), centerVertically, composerImpl, 54)
                val contentKey = java.lang.Long.hashCode(composerImpl.T)
                val contentLocals = composerImpl.m()
                val contentMaterialized = f3.a_2.c(contentWeight, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(contentPolicy, setMeasurePolicy, composerImpl)
                r2.i_2.J(contentLocals, setLocals, composerImpl)
                // Nested nodes pass the key, the composite-key setter and h_2 to one i1.x0_2.v
                // call where the outer node calls w and then F.
                i1.x0_2.v(contentKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                r2.i_2.J(contentMaterialized, setModifier, composerImpl)
                val iconBoxModifier = r1.e_2.x(
                    l1.m_2.i(
                        l1.m_2.g(j3.g.c(r1.m2.p(base, 36f), z1.h.b(spacing)), m3.w_2.d, m3.g0_2.b),
                        1f,
                        m3.g0_2.e(4294178038L),
                        z1.h.b(spacing),
                    ),
                    6f,
                )
                val iconBoxPolicy = r1.q_2.d(f3.c_2.e, false)
                val iconBoxKey = java.lang.Long.hashCode(composerImpl.T)
                val iconBoxLocals = composerImpl.m()
                val iconBoxMaterialized = f3.a_2.c(iconBoxModifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(iconBoxPolicy, setMeasurePolicy, composerImpl)
                r2.i_2.J(iconBoxLocals, setLocals, composerImpl)
                i1.x0_2.v(iconBoxKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                r2.i_2.J(iconBoxMaterialized, setModifier, composerImpl)
                val pujaIcon = ou.o_2.a.value as t3.f_2
                val iconTint = m3.w_2.h_2
                val iconModifier = h4.t1_2.k(r1.m2.p(base, 24f), "puja_cta_row_ic_puja")
                val weight = 1.0f
                o2.y1_2.b(pujaIcon, null, iconModifier, iconTint, composerImpl, 3504, 0)
                // Four nodes are open in this method (outer row, weighted content, icon box, text
                // column); the q(true) calls close them innermost first, ending with the outer row
                // after the close icon.
                composerImpl.q(true)
                if (!(1.0f > 0.0)) {
                    s1.a_2.a("invalid weight; must be greater than zero")
                }
                val textWeight = r1.n1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                val textPolicy = r1.v_2.a(r1.k_2.i(4f), f3.c_2.m, composerImpl, 6)
                val textKey = java.lang.Long.hashCode(composerImpl.T)
                val textLocals = composerImpl.m()
                val textMaterialized = f3.a_2.c(textWeight, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(textPolicy, setMeasurePolicy, composerImpl)
                r2.i_2.J(textLocals, setLocals, composerImpl)
                i1.x0_2.v(textKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                r2.i_2.J(textMaterialized, setModifier, composerImpl)
                val pujaName = cartItem.d
                val nameColor = m3.g0_2.e(4284879925L)
                val nameModifier = h4.t1_2.k(base, "puja_cta_row_puja_name")
                // The name and price style lambdas depend on nothing, so each is created once per
                // slot through the sentinel check and never rebuilt.
                var nameStyle = composerImpl.R()
                val empty = r2.n_2.a
                if (nameStyle === empty) {
                    nameStyle = jw.d_2(27)
                    composerImpl.o0(nameStyle)
                }
                // defaults 1698 is 0x6A2, the 0x2, 0x20, 0x80, 0x200 and 0x400 bits, so
                // LocalizedText swaps annotatedText, textAlign, softWrap, minLines and
                // textDecoration for its own defaults while the given overflow 2 and maxLines 1
                // stay.
                LocalizedText(pujaName, null, nameStyle as Function1<Any?, Any?>, nameModifier, nameColor, null, 2, false, 1, 0, null, composerImpl, 102264192, 0, 1698)
                val price = cartItem.e
                val priceColor = m3.g0_2.e(4279603561L)
                val priceModifier = h4.t1_2.k(base, "puja_cta_row_price")
                var priceStyle = composerImpl.R()
                if (priceStyle === empty) {
                    priceStyle = jw.d_2(28)
                    composerImpl.o0(priceStyle)
                }
                // 1762 adds the 0x40 bit to 1698, so here the passed overflow 0 is replaced by
                // LocalizedText's default of 1, while maxLines stays 1.
                LocalizedText(price, null, priceStyle as Function1<Any?, Any?>, priceModifier, priceColor, null, 0, false, 1, 0, null, composerImpl, 100691328, 0, 1762)
                composerImpl.q(true)
                composerImpl.q(true)
                val bookLabel = xb.p_2.L(wm.a0_2.B.value as ec0.e0_2, composerImpl)
                val buttonSize = va0.b_2.SM_32
                val buttonVariant = va0.d_2.Success
                val iconPlacement = va0.c_2.IconTrailing
                val trailingIcon = com.bumptech.glide.b_2.z()
                // (dirty and 0x70) keeps the onBookNow group at bits 4-6 in the button's flag
                // word, next to the fixed 0x36d80 bits.
                org.slf4j.helpers.q_2.h(
                    bookLabel, onBookNow, h4.t1_2.k(base, "puja_l1_floating_overlay_book_cta"), buttonVariant, buttonSize,
                    iconPlacement, trailingIcon, null, false, false, null, null, null, composerImpl,
                    (dirty and 0x70) or 0x36d80, 0, 16256,
                )
                val closeIcon = ed.a_2.y()
                composerImpl.k(ya0.c_2.a) as ab0.v_2
                val closeTint = ab0.v_2.b.h
                // ((dirty shl 9) and 0x70000) moves the onDismiss group from bits 7-9 to bits
                // 16-18: a code of 256 becomes 0x20000.
                o2.y1_2.b(
                    closeIcon,
                    null,
                    rm.s_2.C(
                        h4.t1_2.k(r1.m2.p(base, 20f), "puja_l1_floating_overlay_dismiss"), null, false, onDismiss,
                        composerImpl, ((dirty shl 9) and 0x70000) or 6, 15,
                    ),
                    closeTint,
                    composerImpl,
                    48,
                    0,
                )
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            // Runs whether or not the body ran; when v gives a scope, its d receives an a2.m3_2
            // built from the original changed, the tag 19 and the three arguments.
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = a2.m3_2(changed, 19, cartItem, onBookNow, onDismiss)
            }
        }

        /**
         * Draws text twice inside one box: first with a style in strokeColor that carries an o3.h
         * of strokeWidth and, when showShadow is set, an m3.v0_2 shadow, then with a plain style
         * in color; both passes share the font size, weight, overflow and line limits.
         */
        @JvmStatic
        fun OutlinedText(
            text: String,
            modifier: f3.r_2?,
            fontSize: Long,
            fontWeight: v4.s_2?,
            color: Long,
            strokeColor: Long,
            strokeWidth: Float,
            showShadow: Boolean,
            shadowOffset: Long,
            shadowBlur: Float,
            shadowColor: Long,
            overflow: Int,
            maxLines: Int,
            minLines: Int,
            composer: r2.o_2,
            changed: Int,
            defaults: Int,
        ) {
            var modifier = modifier
            var fontSize = fontSize
            var fontWeight = fontWeight
            var color = color
            var strokeColor = strokeColor
            var strokeWidth = strokeWidth
            var showShadow = showShadow
            var shadowOffset = shadowOffset
            var shadowBlur = shadowBlur
            var shadowColor = shadowColor
            var overflow = overflow
            var maxLines = maxLines
            var minLines = minLines
            val composerImpl = composer as r2.s_2
            composerImpl.f0(584926036)
            // Only text and fontSize are compared: text gets 4 or 2, modifier is fixed at 16
            // through 0x30, and fontSize is 0x1b0 when defaulted, its own bits from changed when
            // those are set, or else 256 or 128 from f.
            val textDirty = (if (composerImpl.g(text)) 4 else 2) or changed
            var dirty = textDirty or 0x30
            val fontSizeDefault = defaults and 4
            if (fontSizeDefault != 0) {
                dirty = textDirty or 0x1b0
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(fontSize)) 256 else 128)
            }
            // 0x36c96c00 puts a code with its low bit set into every group from bit 10 up, so
            // against 0x12492493 and 306783378 the U check depends only on bit 0, the text group's
            // bit 1 and the fontSize group's bit 7; a text change (4) or a fontSize change (256)
            // runs the body.
            val allDirty = 0x36c96c00 or dirty
            if (composerImpl.U(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
                composerImpl.Z()
                val base = f3.o_2.b
                val remaining: Int
                // With bit 0 of changed set and D false, X is called and the incoming values are
                // kept; otherwise the assignments below apply. Both paths clear bits 16-21 of the
                // mask.
                if ((changed and 1) != 0 && !composerImpl.D()) {
                    composerImpl.X()
                    remaining = allDirty and 0x3f0000.inv()
                } else {
                    // Bit 0x4 of defaults selects gb0.k_2.D(12) as the font size.
                    fontSize = if (fontSizeDefault != 0) gb0.k_2.D(12) else fontSize
                    fontWeight = v4.s_2.h
                    val colors = ya0.c_2.a
                    composerImpl.k(colors) as ab0.v_2
                    val palette = ab0.v_2.b
                    color = palette.b0
                    composerImpl.k(colors) as ab0.v_2
                    strokeColor = palette.a
                    // Packs x 0.0f above y 2.0f in the layout packDragOffset uses, giving
                    // 0x0000000040000000.
                    shadowOffset = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(2.0f).toLong() and 0xffffffffL)
                    composerImpl.k(colors) as ab0.v_2
                    shadowColor = m3.w_2.c(palette.a, 0.9f)
                    strokeWidth = 8.0f
                    remaining = allDirty and 0x3f0000.inv()
                    maxLines = Int.MAX_VALUE
                    modifier = base
                    overflow = 2
                    minLines = 1
                    showShadow = true
                    shadowBlur = 2.0f
                }
                composerImpl.r()
                val boxPolicy = r1.q_2.d(f3.c_2.a, false)
                val boxKey = java.lang.Long.hashCode(composerImpl.T)
                val boxLocals = composerImpl.m()
                val boxMaterialized = f3.a_2.c(modifier, composerImpl)
                val constructor = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(boxPolicy, g4.i_2.f, composerImpl)
                r2.i_2.J(boxLocals, g4.i_2.e, composerImpl)
                r2.i_2.w(composerImpl, boxKey, g4.i_2.g_2)
                r2.i_2.F(composerImpl, g4.i_2.h_2)
                r2.i_2.J(boxMaterialized, g4.i_2.d, composerImpl)
                var semantics = composerImpl.R()
                if (semantics === r2.n_2.a) {
                    semantics = tm.d_2(22)
                    composerImpl.o0(semantics)
                }
                val strokeModifier = o4.s_2.a(base, false, semantics as Function1<Any?, Any?>)
                val stroke = o3.h(strokeWidth, 0.0f, 0, 0, null, 30)
                // With showShadow false the stroke style has no shadow; the second style never
                // gets one.
                val shadow = if (showShadow) m3.v0_2(shadowColor, shadowOffset, shadowBlur) else null
                val strokeStyle = r4.t0_2(strokeColor, fontSize, fontWeight, null, null, 0L, shadow, stroke, 0, 0L, 16752600)
                // Only bits 1-3 of remaining, the text group, reach the stroked pass; the fill
                // pass also gets the fontSize group moved from bits 7-9 to 13-15 by the shift of
                // 6.
                val textChanged = remaining and 0xe
                o2.i8_2.b(
                    text, strokeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false, maxLines, minLines,
                    strokeStyle, composerImpl, textChanged, 221574, 76796,
                )
                o2.i8_2.b(
                    text, null, color, fontSize, null, null, null, 0L, null, null, 0L, overflow, false, maxLines, minLines,
                    r4.t0_2(0L, 0L, fontWeight, null, null, 0L, null, null, 0, 0L, 16777179), composerImpl,
                    textChanged or (0xe000 and (remaining shl 6)), 1794438, 11242,
                )
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            // The stored object is built from the local copies, which hold the values assigned in
            // the defaults branch when that branch ran, along with the original changed and
            // defaults.
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = ua0.q0(
                    text, modifier, fontSize, fontWeight, color, strokeColor, strokeWidth, showShadow, shadowOffset,
                    shadowBlur, shadowColor, overflow, maxLines, minLines, changed, defaults,
                )
            }
        }

        /**
         * Draws a column with 16 units of outer padding holding a card that uses cardShape and the
         * gradient and whose rm.s_2.C modifier is given onBookNow; inside the card, at most one
         * strip chosen from cartItem.f, cartItem.g and the expiry in cartItem.i sits above
         * PujaCtaRow.
         */
        @JvmStatic
        fun PujaFloatingOverlay(
            cartItem: mn.m_2,
            onBookNow: Function0<Any?>,
            onDismiss: Function0<Any?>,
            modifier: f3.r_2?,
            composer: r2.o_2,
            changed: Int,
        ) {
            val expiresAt = cartItem.i
            val composerImpl = composer as r2.s_2
            composerImpl.f0(-1455259531)
            // Every argument is compared on each call, whatever changed holds; 0x493 keeps bit 0
            // and the low code bit of each group (2, 16, 128, 1024), whose sum is 1170, so the U
            // check is false only when bit 0 is clear and all four low bits are set.
            val dirty = changed or (if (composerImpl.g(cartItem)) 4 else 2) or (if (composerImpl.i(onBookNow)) 32 else 16) or
                (if (composerImpl.i(onDismiss)) 256 else 128) or (if (composerImpl.g(modifier)) 2048 else 1024)
            if (composerImpl.U(dirty and 1, (dirty and 0x493) != 1170)) {
                val radius = 12f
                val cardShape = z1.h.b(radius)
                val topShape = z1.h.d(radius, radius, 0.0f, 0.0f, 12)
                // Three stops at 0.073, 0.447 and 1.0; the last two use the same color, so the
                // gradient is flat from 0.447 to the end.
                val gradientStops = arrayOf(
                    Pair(0.073f, m3.w_2(m3.w_2.d)),
                    Pair(0.447f, m3.w_2(m3.g0_2.e(4294965737L))),
                    Pair(1.0f, m3.w_2(m3.g0_2.e(4294965737L))),
                )
                // The packed points are (0, +infinity) and (+infinity, 0), built in the x-upper,
                // y-lower layout.
                val gradient = lk.d_2.x(
                    gradientStops,
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL),
                    (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL),
                    8,
                )
                // The effect jw.d_2(24) is created once per slot and given to r2.i_2.d with the
                // key Unit, which is the same on every pass.
                var shownEffect = composerImpl.R()
                val empty = r2.n_2.a
                if (shownEffect === empty) {
                    shownEffect = jw.d_2(24)
                    composerImpl.o0(shownEffect)
                }
                r2.i_2.d(Unit, shownEffect as Function1<Any?, Any?>, composerImpl)
                val overlayModifier = r1.e_2.r(h4.t1_2.k(r1.m2.f(modifier, 1.0f), "puja_l1_floating_overlay"))
                val outerPadding = 16f
                val paddedOverlay = r1.e_2.y(overlayModifier, outerPadding, outerPadding)
                val verticalArrangement = r1.k_2.c
                val startAlignment = f3.c_2.m
                val overlayPolicy = r1.v_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val overlayKey = java.lang.Long.hashCode(composerImpl.T)
                val overlayLocals = composerImpl.m()
                val overlayMaterialized = f3.a_2.c(paddedOverlay, composerImpl)
                val constructor = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                r2.i_2.J(overlayPolicy, setMeasurePolicy, composerImpl)
                val setLocals = g4.i_2.e
                r2.i_2.J(overlayLocals, setLocals, composerImpl)
                val setCompositeKey = g4.i_2.g_2
                r2.i_2.w(composerImpl, overlayKey, setCompositeKey)
                val applyDeactivated = g4.i_2.h_2
                r2.i_2.F(composerImpl, applyDeactivated)
                val setModifier = g4.i_2.d
                r2.i_2.J(overlayMaterialized, setModifier, composerImpl)
                val base = f3.o_2.b
                val cardWidth = r1.m2.f(base, 1.0f)
                var cardSemantics = composerImpl.R()
                if (cardSemantics === empty) {
                    cardSemantics = jw.d_2(25)
                    composerImpl.o0(cardSemantics)
                }
                // (dirty shl 12) and 0x70000 moves the onBookNow group from bits 4-6 to bits 16-18
                // of the flags for rm.s_2.C.
                val cardModifier = rm.s_2.C(
                    h4.t1_2.k(
                        l1.m_2.f(
                            j3.g.c(j3.g.l(e4.d0_2.l(cardWidth, cardSemantics as Function1<Any?, Any?>), 8f, cardShape, 0L, 0L, 24), cardShape),
                            gradient,
                            null,
                            6,
                        ),
                        "puja_l1_floating_overlay_card",
                    ),
                    null,
                    false,
                    onBookNow,
                    composerImpl,
                    0x70000 and (dirty shl 12),
                    15,
                )
                val cardPolicy = r1.v_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val cardKey = java.lang.Long.hashCode(composerImpl.T)
                val cardLocals = composerImpl.m()
                val cardMaterialized = f3.a_2.c(cardModifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(cardPolicy, setMeasurePolicy, composerImpl)
                r2.i_2.J(cardLocals, setLocals, composerImpl)
                i1.x0_2.v(cardKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                r2.i_2.J(cardMaterialized, setModifier, composerImpl)
                val tagText = cartItem.g
                val tagType = cartItem.f
                // closingSoon is stored and recomputed only when f reports a different expiresAt,
                // so the clock is read at that moment rather than on every pass.
                val expiryChanged = composerImpl.f(expiresAt)
                var closingSoon = composerImpl.R()
                if (expiryChanged || closingSoon === empty) {
                    val soon: Boolean
                    // An expiresAt of 0 or below never yields the closing-soon strip.
                    if (expiresAt > 0L) {
                        val now: Instant = r20.e_2.r("instant(...)")
                        k90.p_2(now)
                        // remainingSeconds is measured against now.epochSecond in whole seconds;
                        // the test below accepts 1 through 172800, exactly 48 hours, so an item
                        // already expired or expiring this second is not flagged.
                        val remainingSeconds = expiresAt - now.epochSecond
                        // Flag items that expire within the next two days.
                        soon = 1L <= remainingSeconds && remainingSeconds < 172801L
                    } else {
                        soon = false
                    }
                    closingSoon = soon
                    composerImpl.o0(closingSoon)
                }
                val showClosingSoon = closingSoon as Boolean
                val closingSoonText = xb.p_2.L(wm.a0_2.C.value as ec0.e0_2, composerImpl)
                // "pm" is checked before "urgency", and either tag type wins over the closing-soon
                // flag; a null tagText becomes an empty string, and every case opens its own d0
                // group, the empty one included.
                if (tagType == "pm") {
                    composerImpl.d0(-1320196458)
                    PunyaMudraStrip(tagText ?: "", cartItem.h, j3.g.c(base, topShape), composerImpl, 0)
                    composerImpl.q(false)
                } else if (tagType == "urgency") {
                    composerImpl.d0(-1320188290)
                    val urgencyText = tagText ?: ""
                    UrgencyStrip(0, j3.g.c(base, topShape), urgencyText, composerImpl)
                    composerImpl.q(false)
                } else if (showClosingSoon) {
                    composerImpl.d0(-1320182515)
                    UrgencyStrip(0, j3.g.c(base, topShape), closingSoonText, composerImpl)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(2024155737)
                    composerImpl.q(false)
                }
                // dirty and 0x3fe hands PujaCtaRow its three groups already set, so its
                // nonzero-group checks reuse these codes instead of comparing again; bit 0 is
                // cleared.
                PujaCtaRow(cartItem, onBookNow, onDismiss, composerImpl, dirty and 0x3fe)
                composerImpl.q(true)
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = `as`.b_2(changed, 26, cartItem, onBookNow, onDismiss, modifier)
            }
        }

        /**
         * Draws a strip with a gradient and 10 by 6 padding, holding an optional 24-unit image
         * loaded by kc.k_2.a from iconUrl and then text through LocalizedText in m3.w_2.d with
         * style jw.d_2(29).
         */
        @JvmStatic
        fun PunyaMudraStrip(text: String?, iconUrl: String?, modifier: f3.r_2?, composer: r2.o_2, changed: Int) {
            val composerImpl = composer as r2.s_2
            composerImpl.f0(-946801696)
            val dirty = changed or (if (composerImpl.g(text)) 4 else 2) or (if (composerImpl.g(iconUrl)) 32 else 16) or
                (if (composerImpl.g(modifier)) 256 else 128)
            if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                // Stops at 0.0099, 0.5868 and 1.0 with the last two sharing one color; the packed
                // points are (0, +infinity) and (+infinity, 0) as in PujaFloatingOverlay.
                val gradientStops = arrayOf(
                    Pair(0.0099f, m3.w_2(m3.g0_2.e(4293276282L))),
                    Pair(0.5868f, m3.w_2(m3.g0_2.e(4288091722L))),
                    Pair(1.0f, m3.w_2(m3.g0_2.e(4288091722L))),
                )
                val startX = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                val gradient = lk.d_2.x(
                    gradientStops,
                    (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL) or (startX shl 32),
                    (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL),
                    8,
                )
                val stripModifier = r1.e_2.y(l1.m_2.f(r1.m2.f(modifier, 1.0f), gradient, null, 6), 10f, 6f)
                val centerVertically = f3.c_2.k
                val rowPolicy = r1.f2_2.a(r1.k_2.i(4f), centerVertically, composerImpl, 54)
                val rowKey = java.lang.Long.hashCode(composerImpl.T)
                val rowLocals = composerImpl.m()
                val rowMaterialized = f3.a_2.c(stripModifier, composerImpl)
                val constructor = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(rowPolicy, g4.i_2.f, composerImpl)
                r2.i_2.J(rowLocals, g4.i_2.e, composerImpl)
                r2.i_2.w(composerImpl, rowKey, g4.i_2.g_2)
                r2.i_2.F(composerImpl, g4.i_2.h_2)
                r2.i_2.J(rowMaterialized, g4.i_2.d, composerImpl)
                val base = f3.o_2.b
                // A null iconUrl draws no image but still opens and closes an empty d0 group under
                // its own key.
                if (iconUrl != null) {
                    composerImpl.d0(1250912291)
                    // (dirty shr 3) and 0xe moves the iconUrl group from bits 4-6 down to bits 1-3
                    // for kc.k_2.a, whose first argument is iconUrl: a code of 32 becomes 4.
                    kc.k_2.a(
                        iconUrl, null, h4.t1_2.k(r1.m2.p(base, 24f), "puja_punya_mudra_strip_icon_image"), null, null, null,
                        null, composerImpl, ((dirty shr 3) and 0xe) or 0x1b0, 2040,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(1251130438)
                    composerImpl.q(false)
                }
                val textColor = m3.w_2.d
                val textModifier = h4.t1_2.k(base, "puja_punya_mudra_strip_text")
                var textStyle = composerImpl.R()
                if (textStyle === r2.n_2.a) {
                    textStyle = jw.d_2(29)
                    composerImpl.o0(textStyle)
                }
                // Only the text group is forwarded, with fixed bits for the rest; defaults 2018
                // (0x7E2) keeps text, style, modifier and color as given and lets LocalizedText
                // default every later parameter, so the passed 0 for maxLines becomes
                // Int.MAX_VALUE.
                LocalizedText(
                    text, null, textStyle as Function1<Any?, Any?>, textModifier, textColor, null, 0, false, 0, 0, null,
                    composerImpl, (dirty and 0xe) or 0x6d80, 0, 2018,
                )
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = ku.d_2(text, iconUrl, modifier, changed, 0)
            }
        }

        /**
         * Lays out a column padded from payload.l, 16 and 12 when it or its b() is null, with 16
         * units between children: an optional title from payload.a, then, when payload.a() yields
         * any pages, a rounded pager over at most four of them and, for two or more pages, a row
         * of 6-unit dots.
         */
        @JvmStatic
        fun TempleSignificanceCard(payload: uu.i4_2, onReadMoreClick: Function0<Any?>?, modifier: f3.r_2?, composer: r2.o_2, changed: Int) {
            val composerImpl = composer as r2.s_2
            composerImpl.f0(973894415)
            val dirty = changed or (if (composerImpl.i(payload)) 4 else 2) or (if (composerImpl.i(onReadMoreClick)) 32 else 16)
            if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                // resolvedPadding.b becomes the horizontal and .a the vertical value passed to
                // r1.e_2.y.
                val paddingConfig = payload.l
                val resolvedPadding: su.n0_2? = paddingConfig?.b()
                val horizontalPadding = if (resolvedPadding != null) resolvedPadding.b else 16f
                val verticalPadding = if (resolvedPadding != null) resolvedPadding.a else 12f
                // take(4) drops every page after the fourth, so the pager and the dots both see at
                // most four.
                val pages = payload.a().take(4)
                val pagerBackground = a.a_2.q0(payload.k, m3.g0_2.e(4293785074L))
                val cardModifier = r1.e_2.y(
                    r1.m2.f(h4.t1_2.k(modifier, "puja_l2_temple_significance_card"), 1.0f),
                    horizontalPadding,
                    verticalPadding,
                )
                val cardSpacing = r1.k_2.i(16f)
                val startAlignment = f3.c_2.m
                val cardPolicy = r1.v_2.a(cardSpacing, startAlignment, composerImpl, 6)
                val cardKey = java.lang.Long.hashCode(composerImpl.T)
                val cardLocals = composerImpl.m()
                val cardMaterialized = f3.a_2.c(cardModifier, composerImpl)
                val constructor = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                r2.i_2.J(cardPolicy, setMeasurePolicy, composerImpl)
                val setLocals = g4.i_2.e
                r2.i_2.J(cardLocals, setLocals, composerImpl)
                val setCompositeKey = g4.i_2.g_2
                r2.i_2.w(composerImpl, cardKey, setCompositeKey)
                val applyDeactivated = g4.i_2.h_2
                r2.i_2.F(composerImpl, applyDeactivated)
                val setModifier = g4.i_2.d
                r2.i_2.J(cardMaterialized, setModifier, composerImpl)
                val header = payload.a
                val base = f3.o_2.b
                if (header == null) {
                    composerImpl.d0(128704401)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(128704402)
                    val titleText = header.a
                    val title: String? = titleText?.a
                    // A header whose a or a.a is null still gets a title, with an empty string.
                    val titleString = title ?: ""
                    ju.a_2.b(titleString, a.a_2.q0(header.b, ab0.h.e), r1.m2.f(base, 1.0f), composerImpl, 384, 0)
                    composerImpl.q(false)
                }
                if (!pages.isEmpty()) {
                    composerImpl.d0(129072031)
                    // The page-count lambda ax.d1_2(pages, 4) is rebuilt when i reports a
                    // different pages list.
                    val pagesChanged = composerImpl.i(pages)
                    var pageCount = composerImpl.R()
                    val empty = r2.n_2.a
                    if (pagesChanged || pageCount === empty) {
                        pageCount = ax.d1_2(pages, 4)
                        composerImpl.o0(pageCount)
                    }
                    val pagerState = w1.g0_2.b(0, pageCount as Function0<Any?>, composerImpl, 0, 3)
                    val pagerWidth = r1.m2.f(base, 1.0f)
                    val corner = 12f
                    val roundedPager = j3.g.c(pagerWidth, z1.h.b(corner))
                    val rectangle = m3.g0_2.b
                    val pagerModifier = r1.e_2.B(l1.m_2.g(roundedPager, pagerBackground, rectangle), 0.0f, 0.0f, 0.0f, corner, 7)
                    val pagerPolicy = r1.v_2.a(r1.k_2.i(corner), startAlignment, composerImpl, 6)
                    val pagerKey = java.lang.Long.hashCode(composerImpl.T)
                    val pagerLocals = composerImpl.m()
                    val pagerMaterialized = f3.a_2.c(pagerModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(pagerPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(pagerLocals, setLocals, composerImpl)
                    i1.x0_2.v(pagerKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                    r2.i_2.J(pagerMaterialized, setModifier, composerImpl)
                    // One d3.x_2 is created per slot and shared by every page through ev.f_2, so
                    // it is kept across passes even when pages changes.
                    var pageStates = composerImpl.R()
                    if (pageStates === empty) {
                        pageStates = d3.x_2()
                        composerImpl.o0(pageStates)
                    }
                    val pageStateMap = pageStates as d3.x_2
                    val centerVertically = f3.c_2.j
                    ec0.x_2.j(
                        pagerState, r1.m2.f(h4.t1_2.k(base, "puja_l2_temple_significance_pager"), 1.0f), null, null, 0, 0.0f,
                        centerVertically, null, false, null, null, null, null,
                        z2.e_2.d(-323009769, ev.f_2(pages, pageStateMap, onReadMoreClick, 5), composerImpl),
                        composerImpl, 1572912, 16316,
                    )
                    // A single page gets no dots row; that branch opens and closes an empty d0
                    // group instead.
                    if (pages.size > 1) {
                        composerImpl.d0(655998488)
                        val dotSize = 6f
                        val dotSpacing = r1.k_2.i(dotSize)
                        val dotsVertical = f3.c_2.k
                        val centerHorizontally = f3.c_2.r
                        val dotsAlignment = r1.y0_2(centerHorizontally)
                        val dotsPolicy = r1.f2_2.a(dotSpacing, dotsVertical, composerImpl, 54)
                        val dotsKey = java.lang.Long.hashCode(composerImpl.T)
                        val dotsLocals = composerImpl.m()
                        val dotsMaterialized = f3.a_2.c(dotsAlignment, composerImpl)
                        composerImpl.h0()
                        if (composerImpl.S) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.r0()
                        }
                        r2.i_2.J(dotsPolicy, setMeasurePolicy, composerImpl)
                        r2.i_2.J(dotsLocals, setLocals, composerImpl)
                        i1.x0_2.v(dotsKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                        r2.i_2.J(dotsMaterialized, setModifier, composerImpl)
                        composerImpl.d0(-1084078756)
                        val size = pages.size
                        // The dot whose index equals h() on pagerState.d.c, read as an r2.f1_2,
                        // takes ab0.h.e and the rest take ab0.i_2.d; h() is read once per dot.
                        for (index in 0 until size) {
                            r1.q_2.a(
                                l1.m_2.g(
                                    j3.g.c(r1.m2.p(base, dotSize), z1.h.a),
                                    if (index == (pagerState.d.c as r2.f1_2).h()) ab0.h.e else ab0.i_2.d,
                                    rectangle,
                                ),
                                composerImpl,
                                0,
                            )
                        }
                        i1.x0_2.C(composerImpl, false, true, false)
                    } else {
                        composerImpl.d0(656835116)
                        composerImpl.q(false)
                    }
                    // These close the pager node and then the d0 group opened when pages was found
                    // non-empty.
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(131222749)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = iu.f_2(changed, 18, payload, onReadMoreClick, modifier)
            }
        }

        /**
         * Draws one of three forms: a non-empty annotatedText through o2.i8_2.c with values from
         * style's span style, else non-empty text containing a Devanagari character through
         * o2.i8_2.c as the r4.h from rememberMixedScriptText, else non-empty text through
         * o2.i8_2.b; when neither is non-empty only an empty d0 group is opened.
         */
        @JvmStatic
        fun LocalizedText(
            text: String?,
            annotatedText: r4.h?,
            style: Function1<Any?, Any?>,
            modifier: f3.r_2?,
            color: Long,
            textAlign: c5.k_2?,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            textDecoration: c5.l_2?,
            composer: r2.o_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            var text = text
            var annotatedText = annotatedText
            var modifier = modifier
            var color = color
            var overflow = overflow
            var softWrap = softWrap
            var maxLines = maxLines
            var minLines = minLines
            val composerImpl = composer as r2.s_2
            composerImpl.f0(-445029480)
            // Groups in changed and dirty run from bit 1 in threes: text 1-3, annotatedText 4-6,
            // style 7-9, modifier 10-12, color 13-15, textAlign 16-18, overflow 19-21, softWrap
            // 22-24, maxLines 25-27, minLines 28-30, while textDecoration uses bits 1-3 of
            // changed1; defaults bits 0x1, 0x2, 0x8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x200 and
            // 0x400 mark omitted parameters.
            val textDefault = defaults and 1
            var dirty: Int
            // An omitted text gets 6, both low bits of its group, so g is not called for it; each
            // omitted parameter below is marked the same way.
            if (textDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.g(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val annotatedDefault = defaults and 2
            if (annotatedDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(annotatedText)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(style)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // When defaults has 0x10, color is not compared and gets 8192, and that group is
                // cleared again below since the color then comes from the palette.
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.f(color)) 16384 else 8192)
            }
            val textAlignDefault = defaults and 0x20
            if (textAlignDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(textAlign)) 131072 else 65536)
            }
            val overflowDefault = defaults and 0x40
            if (overflowDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.e(overflow)) 1048576 else 524288)
            }
            val softWrapDefault = defaults and 0x80
            if (softWrapDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.h(softWrap)) 8388608 else 4194304)
            }
            val maxLinesDefault = defaults and 0x100
            if (maxLinesDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.e(maxLines)) 67108864 else 33554432)
            }
            val minLinesDefault = defaults and 0x200
            if (minLinesDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.e(minLines)) 536870912 else 268435456)
            }
            val decorationDefault = defaults and 0x400
            val dirty1: Int
            if (decorationDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.g(textDecoration)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            var containsDevanagari = true
            // The U check below is false only when bit 0 is clear, every group has its low bit set
            // (0x12492493 against 306783378) and dirty1's low two bits equal 2.
            val resolvedDecoration: c5.l_2?
            val resolvedAlign: c5.k_2?
            if (composerImpl.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
                composerImpl.Z()
                if ((changed and 1) != 0 && !composerImpl.D()) {
                    composerImpl.X()
                    // An omitted color's group is cleared on both paths, so the color code
                    // forwarded to the text calls is 0.
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    resolvedAlign = textAlign
                    resolvedDecoration = textDecoration
                } else {
                    // Omitted values become: text and annotatedText null, modifier f3.o_2.b, color
                    // ab0.v_2.b.s, textAlign null, overflow 1, softWrap true, maxLines
                    // Int.MAX_VALUE, minLines 1 and textDecoration null.
                    if (textDefault != 0) {
                        text = null
                    }
                    if (annotatedDefault != 0) {
                        annotatedText = null
                    }
                    modifier = if (modifierDefault != 0) f3.o_2.b else modifier
                    if ((defaults and 0x10) != 0) {
                        composerImpl.k(ya0.c_2.a) as ab0.v_2
                        color = ab0.v_2.b.s
                        dirty = dirty and 0xe000.inv()
                    }
                    resolvedAlign = if (textAlignDefault != 0) null else textAlign
                    overflow = if (overflowDefault != 0) 1 else overflow
                    softWrap = if (softWrapDefault != 0) true else softWrap
                    maxLines = if (maxLinesDefault != 0) Int.MAX_VALUE else maxLines
                    minLines = if (minLinesDefault != 0) 1 else minLines
                    if (decorationDefault != 0) {
                        resolvedDecoration = null
                    } else {
                        resolvedDecoration = textDecoration
                    }
                }
                composerImpl.r()
                // style is applied on every pass to the typography read by k from bb0.b_2.a.
                val textStyle = style.invoke(composerImpl.k(bb0.b_2.a) as bb0.a_2) as r4.t0_2
                // A non-empty annotatedText wins even when text is also given; text is used only
                // when annotatedText is null or its b is empty.
                if (annotatedText != null && annotatedText.b.length != 0) {
                    composerImpl.d0(691554677)
                    val spanStyle = textStyle.a_3
                    val fontSize = spanStyle.b
                    val fontStyle = spanStyle.d
                    val fontWeight = spanStyle.c
                    val fontFamily = spanStyle.f
                    val letterSpacing = spanStyle.h
                    val lineHeight = textStyle.b.c
                    // The flag words move groups: annotatedText 4-6 to 1-3, modifier 10-12 to 4-6,
                    // color 13-15 to 7-9 and decoration from dirty1 to 28-30; the second word
                    // takes textAlign 16-18 to 1-3 and overflow, softWrap, maxLines and minLines
                    // to 7-9, 10-12, 13-15 and 16-18.
                    val shifted6 = dirty shr 6
                    val shifted12 = dirty shr 12
                    o2.i8_2.c(
                        annotatedText, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                        resolvedDecoration, resolvedAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, null, null,
                        composerImpl,
                        (shifted6 and 0x380) or (((dirty shr 3) and 0xe) or (shifted6 and 0x70)) or ((dirty1 shl 27) and 0x70000000),
                        ((dirty shr 15) and 0xe) or (shifted12 and 0x380) or (shifted12 and 0x1c00) or (shifted12 and 0xe000) or
                            (shifted12 and 0x70000),
                        458760,
                    )
                    composerImpl.q(false)
                } else if (text != null && text.length != 0) {
                    composerImpl.d0(692346696)
                    val textChanged = dirty and 0xe
                    var hasDevanagari = composerImpl.R()
                    val empty = r2.n_2.a
                    // The scan reruns only when the text group is exactly 4 or the slot holds the
                    // sentinel; 2 or 6 keep the stored answer.
                    if (textChanged == 4 || hasDevanagari === empty) {
                        var index = 0
                        while (true) {
                            if (index >= text.length) {
                                containsDevanagari = false
                                break
                            }
                            val ch = text[index]
                            if ('\u0900' <= ch && ch < '\u0980') {
                                break
                            }
                            index++
                        }
                        hasDevanagari = containsDevanagari
                        composerImpl.o0(hasDevanagari)
                    }
                    if (hasDevanagari as Boolean) {
                        composerImpl.d0(692526372)
                        val fontFamily = ya0.a_2.b(composerImpl)
                        val fontChanged = composerImpl.g(fontFamily)
                        var hindiTypography = composerImpl.R()
                        // The Hindi typography is rebuilt by fontForLanguage only when g reports a
                        // new font family.
                        if (fontChanged || hindiTypography === empty) {
                            hindiTypography = fontForLanguage("hi", fontFamily)
                            composerImpl.o0(hindiTypography)
                        }
                        val hindiStyle = style.invoke(hindiTypography as bb0.a_2) as r4.t0_2
                        // Use the taller line height of the two scripts so mixed text does not clip.
                        val lineHeight = gb0.k_2.L(4294967296L, Math.max(e5.o_2.c(textStyle.b.c), e5.o_2.c(hindiStyle.b.c)))
                        // textChanged sits in bits 1-3, so rememberMixedScriptText skips g(text)
                        // for 2 and rebuilds for 4; the style group moves from bits 7-9 to 4-6.
                        val mixedText = rememberMixedScriptText(text, style, composerImpl, ((dirty shr 3) and 0x70) or textChanged)
                        val shifted12 = dirty shr 12
                        // Size, style, weight, family and spacing go in as 0L or null because the
                        // mixed string carries those values in its spans; the first flag word
                        // moves the modifier and color groups from bits 10-15 to 4-9.
                        o2.i8_2.c(
                            mixedText, modifier, color, 0L, null, null, null, 0L, resolvedDecoration, resolvedAlign, lineHeight,
                            overflow, softWrap, maxLines, minLines, null, null, null, composerImpl,
                            ((dirty shr 6) and 0x3f0) or ((dirty1 shl 27) and 0x70000000),
                            ((dirty shr 15) and 0xe) or (shifted12 and 0x380) or (shifted12 and 0x1c00) or (shifted12 and 0xe000) or
                                (shifted12 and 0x70000),
                            459256,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(693454419)
                        val spanStyle = textStyle.a_3
                        val fontSize = spanStyle.b
                        val fontStyle = spanStyle.d
                        val fontWeight = spanStyle.c
                        val fontFamily = spanStyle.f
                        val letterSpacing = spanStyle.h
                        val lineHeight = textStyle.b.c
                        val shifted6 = dirty shr 6
                        val shifted12 = dirty shr 12
                        // Plain text gets the span style's size, style, weight, family and letter
                        // spacing plus the text style's line height, with the same group moves as
                        // the annotated branch except that the text group stays in bits 1-3.
                        o2.i8_2.b(
                            text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                            resolvedDecoration, resolvedAlign, lineHeight, overflow, softWrap, maxLines, minLines, null,
                            composerImpl,
                            (shifted6 and 0x380) or (textChanged or (shifted6 and 0x70)) or ((dirty1 shl 27) and 0x70000000),
                            ((dirty shr 15) and 0xe) or (shifted12 and 0x380) or (shifted12 and 0x1c00) or (shifted12 and 0xe000) or
                                (shifted12 and 0x70000),
                            196616,
                        )
                        composerImpl.q(false)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(694243369)
                    composerImpl.q(false)
                }
            } else {
                composerImpl.X()
                resolvedAlign = textAlign
                resolvedDecoration = textDecoration
            }
            // The stored object gets the resolved locals, so text, annotatedText and modifier may
            // already hold defaults, together with the original changed, changed1 and defaults.
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = ua0.r0(
                    text, annotatedText, style, modifier, color, resolvedAlign, overflow, softWrap, maxLines, minLines,
                    resolvedDecoration, changed, changed1, defaults,
                )
            }
        }

        /**
         * Lays out one page as a column: an optional 200-unit image box with its top corners
         * rounded by 12, then a text column with the description, an optional suggestion and, when
         * page.f is set, a toggle row given onToggle whose label and chevron follow expanded.
         */
        @JvmStatic
        fun TempleSignificancePage(page: uu.f4_2, expanded: Boolean, onToggle: Function0<Any?>?, modifier: f3.r_2?, composer: r2.o_2, changed: Int) {
            val composerImpl = composer as r2.s_2
            composerImpl.f0(1987907268)
            // The modifier group is fixed at 0xc00 without comparison, so only page, expanded and
            // onToggle can make the 0x493 check differ from 1170.
            val dirty = changed or (if (composerImpl.i(page)) 4 else 2) or (if (composerImpl.h(expanded)) 32 else 16) or
                (if (composerImpl.i(onToggle)) 256 else 128) or 0xc00
            val restartModifier: f3.r_2?
            if (composerImpl.U(dirty and 1, (dirty and 0x493) != 1170)) {
                val base = f3.o_2.b
                val pageModifier = r1.m2.f(base, 1.0f)
                val pageSpacing = r1.k_2.i(10f)
                val startAlignment = f3.c_2.m
                val pagePolicy = r1.v_2.a(pageSpacing, startAlignment, composerImpl, 6)
                val pageKey = java.lang.Long.hashCode(composerImpl.T)
                val pageLocals = composerImpl.m()
                val pageMaterialized = f3.a_2.c(pageModifier, composerImpl)
                val constructor = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                r2.i_2.J(pagePolicy, setMeasurePolicy, composerImpl)
                val setLocals = g4.i_2.e
                r2.i_2.J(pageLocals, setLocals, composerImpl)
                val setCompositeKey = g4.i_2.g_2
                r2.i_2.w(composerImpl, pageKey, setCompositeKey)
                val applyDeactivated = g4.i_2.h_2
                r2.i_2.F(composerImpl, applyDeactivated)
                val setModifier = g4.i_2.d
                r2.i_2.J(pageMaterialized, setModifier, composerImpl)
                val image = page.a
                val description = page.b
                if (image == null) {
                    composerImpl.d0(82836738)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(82836739)
                    val imageSize = r1.m2.h(r1.m2.f(base, 1.0f), 200f)
                    val corner = 12f
                    val imageModifier = j3.g.c(imageSize, z1.h.d(corner, corner, 0.0f, 0.0f, 12))
                    val imagePolicy = r1.q_2.d(f3.c_2.a, false)
                    val imageKey = java.lang.Long.hashCode(composerImpl.T)
                    val imageLocals = composerImpl.m()
                    val imageMaterialized = f3.a_2.c(imageModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(imagePolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(imageLocals, setLocals, composerImpl)
                    i1.x0_2.v(imageKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                    r2.i_2.J(imageMaterialized, setModifier, composerImpl)
                    val imageUrl = image.b
                    // Without a description the image's text falls back to "Temple".
                    val contentDescription = description?.a ?: "Temple"
                    av.b_2.a(
                        imageUrl, contentDescription, h4.t1_2.k(r1.t_2.a.a(base), "puja_temple_significance_page_image"),
                        e4.l_2.a, 0.0f, null, composerImpl, 3072, 48,
                    )
                    composerImpl.q(true)
                    composerImpl.q(false)
                }
                val textModifier = r1.e_2.z(r1.m2.f(base, 1.0f), 12f, 0.0f, 2)
                val gap = 4f
                val textPolicy = r1.v_2.a(r1.k_2.i(gap), startAlignment, composerImpl, 6)
                val textKey = java.lang.Long.hashCode(composerImpl.T)
                val textLocals = composerImpl.m()
                val textMaterialized = f3.a_2.c(textModifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(textPolicy, setMeasurePolicy, composerImpl)
                r2.i_2.J(textLocals, setLocals, composerImpl)
                i1.x0_2.v(textKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                r2.i_2.J(textMaterialized, setModifier, composerImpl)
                val empty = r2.n_2.a
                if (description == null) {
                    composerImpl.d0(1310195614)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(1310195615)
                    val descriptionText = description.a
                    val descriptionColor = ab0.i_2.i
                    // Collapsed, the description shows at most 2 lines and the suggestion at most
                    // 4; expanded lifts both to Int.MAX_VALUE.
                    val descriptionMaxLines = if (expanded) Int.MAX_VALUE else 2
                    var descriptionStyle = composerImpl.R()
                    if (descriptionStyle === empty) {
                        descriptionStyle = lu.g(1)
                        composerImpl.o0(descriptionStyle)
                    }
                    ju.g0_2.b(
                        descriptionText, null, descriptionStyle as Function1<Any?, Any?>, null,
                        "puja_temple_significance_page_info_text", descriptionColor, null, 2, false, descriptionMaxLines, 0,
                        composerImpl, 12607872, 3402,
                    )
                    composerImpl.q(false)
                }
                val suggestion = page.c
                if (suggestion == null) {
                    composerImpl.d0(1310630296)
                    composerImpl.q(false)
                } else {
                    val suggestionText = suggestion.a
                    composerImpl.d0(1310630297)
                    val suggestionChanged = composerImpl.g(suggestionText)
                    var suggestionAnnotated = composerImpl.R()
                    // The r4.h from rn.k0_2.b is rebuilt only when g reports new suggestion text.
                    if (suggestionChanged || suggestionAnnotated === empty) {
                        suggestionAnnotated = rn.k0_2.b(ab0.i_2.a, suggestionText)
                        composerImpl.o0(suggestionAnnotated)
                    }
                    val annotatedSuggestion = suggestionAnnotated as r4.h
                    val suggestionColor = ab0.i_2.a
                    val suggestionMaxLines = if (expanded) Int.MAX_VALUE else 4
                    var suggestionStyle = composerImpl.R()
                    if (suggestionStyle === empty) {
                        suggestionStyle = lu.g(2)
                        composerImpl.o0(suggestionStyle)
                    }
                    ju.g0_2.b(
                        null, annotatedSuggestion, suggestionStyle as Function1<Any?, Any?>, null,
                        "puja_temple_significance_page_priest_suggestion", suggestionColor, null, 2, false, suggestionMaxLines,
                        0, composerImpl, 12607872, 3401,
                    )
                    composerImpl.q(false)
                }
                if (page.f) {
                    composerImpl.d0(1311274291)
                    // ((dirty shl 9) and 0x70000) or 6 moves the onToggle group from bits 7-9 to
                    // bits 16-18 for rm.s_2.C.
                    val toggleModifier = rm.s_2.C(
                        r1.e_2.B(h4.t1_2.k(base, "puja_l2_temple_significance_read_more_toggle"), 0.0f, gap, 0.0f, 0.0f, 13),
                        null,
                        false,
                        onToggle,
                        composerImpl,
                        ((dirty shl 9) and 0x70000) or 6,
                        15,
                    )
                    val togglePolicy = r1.f2_2.a(r1.k_2.i(gap), f3.c_2.k, composerImpl, 54)
                    val toggleKey = java.lang.Long.hashCode(composerImpl.T)
                    val toggleLocals = composerImpl.m()
                    val toggleMaterialized = f3.a_2.c(toggleModifier, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(togglePolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(toggleLocals, setLocals, composerImpl)
                    i1.x0_2.v(toggleKey, composerImpl, setCompositeKey, composerImpl, applyDeactivated)
                    r2.i_2.J(toggleMaterialized, setModifier, composerImpl)
                    val toggleLabel: String
                    // Labels come from page.d when expanded and page.e when collapsed, falling
                    // back to "Read less" and "Read more" when that field or its a is null.
                    if (expanded) {
                        toggleLabel = page.d?.a ?: "Read less"
                    } else {
                        toggleLabel = page.e?.a ?: "Read more"
                    }
                    val toggleColor = ab0.i_2.a
                    var toggleStyle = composerImpl.R()
                    if (toggleStyle === empty) {
                        toggleStyle = lu.g(3)
                        composerImpl.o0(toggleStyle)
                    }
                    ju.g0_2.b(
                        toggleLabel, null, toggleStyle as Function1<Any?, Any?>, null,
                        "puja_temple_significance_page_read_more_toggle", toggleColor, null, 0, false, 0, 0, composerImpl,
                        24960, 4042,
                    )
                    val chevron = androidx.room.p0_2.z()
                    val chevronSize = r1.m2.p(base, 16f)
                    // Exactly 32 in the expanded group rebuilds the an.o_2 lambda for the new
                    // value; 16, or 48 when changed already held bits there, keeps the stored one
                    // unless the slot holds the sentinel.
                    val expandedChanged = (dirty and 0x70) == 32
                    var rotation = composerImpl.R()
                    if (expandedChanged || rotation === empty) {
                        rotation = an.o_2(expanded, 14)
                        composerImpl.o0(rotation)
                    }
                    o2.y1_2.b(
                        chevron,
                        null,
                        h4.t1_2.k(m3.g0_2.u(chevronSize, rotation as Function1<Any?, Any?>), "puja_temple_significance_page_ic_chevron_down"),
                        toggleColor,
                        composerImpl,
                        48,
                        0,
                    )
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(1312587978)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
                composerImpl.q(true)
                // After the body runs, the object stored on the scope receives f3.o_2.b; when X
                // ran instead, it receives the caller's modifier.
                restartModifier = base
            } else {
                composerImpl.X()
                restartModifier = modifier
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = ax.w0(page, expanded, onToggle, restartModifier, changed, 13)
            }
        }

        /**
         * Draws a strip in a fixed background color with 10 by 6 padding and passes text to
         * LocalizedText in a fixed color with style jw.d_2(26) and defaults 2018. changed comes
         * first in the parameter list, so PujaFloatingOverlay passes 0 ahead of the modifier.
         */
        @JvmStatic
        fun UrgencyStrip(changed: Int, modifier: f3.r_2?, text: String?, composer: r2.o_2) {
            val composerImpl = composer as r2.s_2
            composerImpl.f0(-490904520)
            val dirty = changed or (if (composerImpl.g(text)) 4 else 2) or (if (composerImpl.g(modifier)) 32 else 16)
            // 0x13 keeps bit 0 and the low codes of text (2) and modifier (16); their sum 18 is
            // the only value that makes the U check false.
            if (composerImpl.U(dirty and 1, (dirty and 0x13) != 18)) {
                val stripModifier = r1.e_2.y(l1.m_2.g(r1.m2.f(modifier, 1.0f), m3.g0_2.e(4294105049L), m3.g0_2.b), 10f, 6f)
                val centerVertically = f3.c_2.k
                val rowPolicy = r1.f2_2.a(r1.k_2.a, centerVertically, composerImpl, 48)
                val rowKey = java.lang.Long.hashCode(composerImpl.T)
                val rowLocals = composerImpl.m()
                val rowMaterialized = f3.a_2.c(stripModifier, composerImpl)
                val constructor = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(rowPolicy, g4.i_2.f, composerImpl)
                r2.i_2.J(rowLocals, g4.i_2.e, composerImpl)
                r2.i_2.w(composerImpl, rowKey, g4.i_2.g_2)
                r2.i_2.F(composerImpl, g4.i_2.h_2)
                r2.i_2.J(rowMaterialized, g4.i_2.d, composerImpl)
                val textColor = m3.g0_2.e(4292425280L)
                val textModifier = h4.t1_2.k(f3.o_2.b, "puja_urgency_strip_text")
                var textStyle = composerImpl.R()
                if (textStyle === r2.n_2.a) {
                    textStyle = jw.d_2(26)
                    composerImpl.o0(textStyle)
                }
                LocalizedText(
                    text, null, textStyle as Function1<Any?, Any?>, textModifier, textColor, null, 0, false, 0, 0, null,
                    composerImpl, (dirty and 0xe) or 0x6d80, 0, 2018,
                )
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = jw.b_2(text, modifier, changed, 1)
            }
        }

        /**
         * Returns a new array two longer with first and second at index and index + 1 and the
         * elements from index onward moved two places right: [a, b, c] with index 1 gives [a,
         * first, second, b, c]. index may equal array.size to append; outside 0..size copyInto
         * throws.
         */
        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = first
            result[index + 1] = second
            return result
        }

        /**
         * Writes at FINE the queue's b, a space, message left-justified to 22 characters, ": " and
         * task.a; "start" becomes "start" followed by 17 spaces. The string is built even when
         * FINE is not enabled.
         */
        @JvmStatic
        fun logTask(logger: Logger, task: fa0.a_2, queue: fa0.b_2, message: String) {
            val queueName = queue.b
            val paddedMessage = String.format("%-22s", message)
            logger.fine(queueName + " " + paddedMessage + ": " + task.a)
        }

        /**
         * Drops the pair at index and index + 1: [a, b, c, d] with index 1 gives [a, d]. index + 2
         * must not exceed array.size, or copyInto throws.
         */
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        /**
         * Drops one entry: [a, b, c] with index 1 gives [a, c]; an empty array fails at once on
         * the negative size.
         */
        @JvmStatic
        fun removeOne(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        /**
         * Returns the v70.t_2 wrapper around exception without throwing; throwOnFailure is what
         * rethrows its a.
         */
        @JvmStatic
        fun throwIfFailed(exception: Throwable): v70.t_2 = v70.t_2(exception)

        /**
         * Only an l90.m0_2 is written, by passing its a to builder.g; any other format leaves
         * builder untouched.
         */
        @JvmStatic
        fun writeFormat(builder: l90.d_2, format: l90.a_2): Unit {
            when (format) {
                is l90.m0_2 -> builder.g(format.a)
                else -> {
                }
            }
        }

        /**
         * Prepares sql with O0, runs it with G0 and always hands the statement to c_2.q
         * afterwards: with the thrown Throwable on failure, before rethrowing it, and with null on
         * success.
         */
        @JvmStatic
        fun executeSql(connection: gb.a_2, sql: String) {
            val statement = connection.O0(sql)
            try {
                statement.G0()
            } catch (e: Throwable) {
                try {
                    // The rethrow sits in a try with q in finally, so q runs before the exception
                    // leaves; if q itself throws, its exception replaces the original.
                    throw e
                } finally {
                    com.bumptech.glide.c_2.q(statement, e)
                }
            }
            com.bumptech.glide.c_2.q(statement, null)
        }

        /**
         * maxWidth is e5.a_2.i(constraints) only when softWrap is set or overflow is 2, 4 or 5 and
         * e5.a_2.e(constraints) is also true; otherwise it is Int.MAX_VALUE. When
         * e5.a_2.k(constraints) already equals maxWidth that value goes to C directly, else
         * n80.q_2.e receives a2.k0_2.n(width) with both bounds.
         */
        @JvmStatic
        fun constrainSize(width: Float, overflow: Int, constraints: Long, softWrap: Boolean): Long {
            val maxWidth = if ((softWrap || overflow == 2 || overflow == 4 || overflow == 5) && e5.a_2.e(constraints)) {
                e5.a_2.i(constraints)
            } else {
                Int.MAX_VALUE
            }
            return com.bumptech.glide.d_2.C(
                0,
                if (e5.a_2.k(constraints) != maxWidth) n80.q_2.e(a2.k0_2.n(width), e5.a_2.k(constraints), maxWidth) else maxWidth,
                0,
                e5.a_2.h(constraints),
            )
        }

        /**
         * Derives the generated class name by stripping the package from the canonical name,
         * turning nested-class dots into underscores and appending _Impl: a.b.Outer.AppDb becomes
         * a.b.Outer_AppDb_Impl. That class is loaded and initialized with klass's class loader and
         * built with its no-argument constructor.
         */
        @JvmStatic
        fun findDatabaseImpl(klass: Class<*>): Any {
            val pkg = klass.`package`
            val fullPackage = pkg?.name ?: ""
            // canonicalName is null for local and anonymous classes, so !! throws
            // NullPointerException for them.
            var fullClassName = klass.canonicalName!!
            // A class in the default package has nothing to strip and is looked up by the bare
            // _Impl name.
            if (fullPackage.isNotEmpty()) {
                fullClassName = fullClassName.substring(fullPackage.length + 1)
            }
            val impl = fullClassName.replace('.', '_') + "_Impl"
            // Only ClassNotFoundException, IllegalAccessException and InstantiationException are
            // wrapped in RuntimeException with a message; other reflection failures propagate as
            // thrown.
            return try {
                Class.forName(if (fullPackage.isEmpty()) impl else "$fullPackage.$impl", true, klass.classLoader)
                    .getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("Cannot find implementation for ${klass.canonicalName}. $impl does not exist. Is Room annotation processor correctly configured?", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor ${klass.canonicalName}", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of ${klass.canonicalName}", e)
            }
        }

        /**
         * Rounds to the nearest whole unit, halves away from zero, by adding or subtracting half a
         * unit before dividing, then passes the number with a three-character suffix (" s ", " ms"
         * or " µs") to a30.c_2.j and that result to a30.c_2.p with "%6s". Thresholds sit half a
         * unit low so nothing rounds to 1000: 999_499 ns gives (999_499 + 500) / 1_000 = 999 µs,
         * while 999_500 ns takes the ms branch and gives 1.
         */
        @JvmStatic
        fun formatDuration(nanos: Long): String {
            val result = when {
                nanos <= -999_500_000L -> a30.c_2.j((nanos - 500_000_000) / 1_000_000_000, " s ", StringBuilder())
                // Negative values mirror positive ones: -999_500 ns gives (-999_500 - 500_000) /
                // 1_000_000 = -1 ms, since Long division truncates toward zero.
                nanos <= -999_500L -> a30.c_2.j((nanos - 500_000) / 1_000_000, " ms", StringBuilder())
                // Zero lands here: (0 - 500) / 1_000 truncates to 0.
                nanos <= 0 -> a30.c_2.j((nanos - 500) / 1_000, " \u00B5s", StringBuilder())
                nanos < 999_500 -> a30.c_2.j((nanos + 500) / 1_000, " \u00B5s", StringBuilder())
                nanos < 999_500_000 -> a30.c_2.j((nanos + 500_000) / 1_000_000, " ms", StringBuilder())
                else -> a30.c_2.j((nanos + 500_000_000) / 1_000_000_000, " s ", StringBuilder())
            }
            return a30.c_2.p(arrayOf<Any?>(result), 1, "%6s", "format(...)")
        }

        /**
         * The JSONObject constructor and getString, getLong, getInt and getBoolean throw
         * JSONException for malformed text or a missing or uncoercible key;
         * lastUploadedPayloadTimestamp becomes null when absent or not above 0, and
         * botDetectionToken comes from optString, which does not throw when the key is absent.
         * Values reach ny.n_2 positionally in the order listed.
         */
        @JvmStatic
        fun parseSession(serialized: String): ny.n_2 {
            with(JSONObject(serialized)) {
                return ny.n_2(
                    getString("version"),
                    getString("projectId"),
                    getString("userId"),
                    getString("sessionId"),
                    getLong("timestamp"),
                    getInt("localStorageVersion"),
                    getBoolean("leanSession"),
                    getString("ingestUrl"),
                    optLong("lastUploadedPayloadTimestamp").takeIf { it > 0L },
                    optString("botDetectionToken"),
                )
            }
        }

        /**
         * The code is lowercased first, so "HI" also maps to 1; "hi", "kn" and "te" give 1, 2 and
         * 3, and any other code, "en" included, gives 0 on the same font family.
         */
        @JvmStatic
        fun fontForLanguage(languageCode: String, fontFamily: v4.h): bb0.a_2 =
            when (languageCode.lowercase()) {
                "hi" -> bb0.a_2(fontFamily, 1)
                "te" -> bb0.a_2(fontFamily, 3)
                "kn" -> bb0.a_2(fontFamily, 2)
                else -> bb0.a_2(fontFamily, 0)
            }

        /**
         * Creates a completer whose c is a new j5.n_2, links it to the returned j5.l_2 through b,
         * and sets its a to resolver's class before calling resolver.e with it; a non-null return
         * replaces a. An Exception thrown by e goes to k on future.b and the future is still
         * returned, while other Throwables propagate.
         */
        @JvmStatic
        fun executeRequest(resolver: j5.j_2): j5.l_2 {
            val completer = j5.i_2().apply {
                c = j5.n_2()
            }
            val future = j5.l_2(completer).also { completer.b = it }
            completer.a = resolver.javaClass
            try {
                val resolvedDep = resolver.e(completer)
                if (resolvedDep != null) completer.a = resolvedDep
            } catch (e: Exception) {
                future.b.k(e)
            }
            return future
        }

        /**
         * On the first call builds a 24 by 24 vector named "icMute" from four stroked paths
         * sharing one color and stores it in cachedIcMute; later calls return the stored image.
         */
        @JvmStatic
        fun getIcMute(): t3.f_2 {
            val cached = cachedIcMute
            if (cached != null) return cached

            val size = 24f
            val builder = t3.e_2("icMute", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
            val speakerStroke = m3.z0_2(m3.g0_2.e(4294572795L))
            val speaker = ArrayList<Any?>(32)
            speaker.add(t3.n_2(5.875f, 8.62498f))
            speaker.add(t3.m_2(9.854f, 5.25398f))
            speaker.add(t3.k_2(10.504f, 4.70298f, 11.5f, 5.16498f, 11.5f, 6.01698f))
            speaker.add(t3.a0_2(17.982f))
            speaker.add(t3.k_2(11.5f, 18.834f, 10.503f, 19.296f, 9.854f, 18.745f))
            speaker.add(t3.m_2(5.875f, 15.374f))
            t3.e_2.d(builder, speaker, 0, null, 1.0f, speakerStroke, 1.0f, 1.5f, 1, 1, 4.0f, 14336)
            val bodyStroke = m3.z0_2(m3.g0_2.e(4294572795L))
            val body = ArrayList<Any?>(32)
            // The body starts at (5.875, 15.375) and ends back at x 5.875, y 8.625, the points
            // where the speaker path ends and starts, so the two paths meet into one outline.
            body.add(t3.n_2(5.875f, 15.375f))
            body.add(t3.l_2(3.5f))
            body.add(t3.k_2(2.948f, 15.375f, 2.5f, 14.927f, 2.5f, 14.375f))
            body.add(t3.a0_2(9.625f))
            body.add(t3.k_2(2.5f, 9.073f, 2.948f, 8.625f, 3.5f, 8.625f))
            body.add(t3.l_2(5.875f))
            t3.e_2.d(builder, body, 0, null, 1.0f, bodyStroke, 1.0f, 1.5f, 1, 1, 4.0f, 14336)
            val firstCrossStroke = m3.z0_2(m3.g0_2.e(4294572795L))
            val firstCross = ArrayList<Any?>(32)
            // Two 4.5-unit diagonals between (16.08, 9.69) and (20.58, 14.19) cross at about
            // (18.33, 11.94), forming an X to the right of the speaker.
            firstCross.add(t3.n_2(20.5801f, 9.68994f))
            firstCross.add(t3.m_2(16.0801f, 14.1899f))
            t3.e_2.d(builder, firstCross, 0, null, 1.0f, firstCrossStroke, 1.0f, 1.5f, 1, 1, 4.0f, 14336)
            val secondCrossStroke = m3.z0_2(m3.g0_2.e(4294572795L))
            val secondCross = ArrayList<Any?>(32)
            secondCross.add(t3.n_2(20.5801f, 14.1899f))
            secondCross.add(t3.m_2(16.0801f, 9.68994f))
            t3.e_2.d(builder, secondCross, 0, null, 1.0f, secondCrossStroke, 1.0f, 1.5f, 1, 1, 4.0f, 14336)
            return builder.e().also { cachedIcMute = it }
        }

        /**
         * Same caching as getIcMute through cachedIcPauseCircle: a stroked ring plus two filled
         * bars in one shared color.
         */
        @JvmStatic
        fun getIcPauseCircle(): t3.f_2 {
            val cached = cachedIcPauseCircle
            if (cached != null) return cached

            val size = 24f
            val builder = t3.e_2("IcPauseCirlce", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
            val circleStroke = m3.z0_2(m3.g0_2.e(4294401570L))
            val circle = ArrayList<Any?>(32)
            // Four six-value segments run from (12, 0.5) through (23.5, 12), (12, 23.5) and (0.5,
            // 12) back to the start, a ring of radius 11.5 around (12, 12) that t3.j_2.c then
            // closes.
            circle.add(t3.n_2(12.0f, 0.5f))
            circle.add(t3.k_2(18.351f, 0.5f, 23.5f, 5.649f, 23.5f, 12.0f))
            circle.add(t3.k_2(23.5f, 18.351f, 18.351f, 23.5f, 12.0f, 23.5f))
            circle.add(t3.k_2(5.649f, 23.5f, 0.5f, 18.351f, 0.5f, 12.0f))
            circle.add(t3.k_2(0.5f, 5.649f, 5.649f, 0.5f, 12.0f, 0.5f))
            circle.add(t3.j_2.c)
            t3.e_2.d(builder, circle, 0, null, 1.0f, circleStroke, 1.0f, 1.0f, 0, 0, 4.0f, 14336)
            val barsFill = m3.z0_2(m3.g0_2.e(4294401570L))
            // Two bars, x 8.708 to 9.958 and 14.041 to 15.291, each 1.25 wide and running from y
            // 7.375 to 16.625, are built in one path object whose b list goes to a single call.
            val path = r20.e_2.c(9.333f, 7.375f)
            path.e(9.678f, 7.375f, 9.958f, 7.655f, 9.958f, 8.0f)
            path.p(16.0f)
            path.e(9.958f, 16.345f, 9.678f, 16.625f, 9.333f, 16.625f)
            path.e(8.988f, 16.625f, 8.708f, 16.345f, 8.708f, 16.0f)
            path.p(8.0f)
            path.e(8.708f, 7.655f, 8.988f, 7.375f, 9.333f, 7.375f)
            path.d()
            path.n(14.666f, 7.375f)
            path.e(15.011f, 7.375f, 15.291f, 7.655f, 15.291f, 8.0f)
            path.p(16.0f)
            path.e(15.291f, 16.345f, 15.011f, 16.625f, 14.666f, 16.625f)
            path.e(14.321f, 16.625f, 14.041f, 16.345f, 14.041f, 16.0f)
            path.p(8.0f)
            path.e(14.041f, 7.655f, 14.321f, 7.375f, 14.666f, 7.375f)
            path.d()
            // The bars get barsFill and a null stroke, the reverse of the ring, which has only a
            // stroke.
            t3.e_2.d(builder, path.b, 0, barsFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
            return builder.e().also { cachedIcPauseCircle = it }
        }

        /**
         * Returns cachedIcWallpaper when set; otherwise builds a 24 by 24 filled vector from five
         * subpaths in the m3.w_2.d color and stores it there before returning.
         */
        @JvmStatic
        fun getIcWallpaper(): t3.f_2 {
            cachedIcWallpaper?.let { return it }
            val size = 24f
            val builder = t3.e_2("IcWallpaper", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
            val fill = m3.z0_2(m3.w_2.d)
            // The first subpath is a dot of radius 1.86 centred at (13.859, 7.347).
            val path = r20.e_2.c(13.859f, 5.487f)
            path.e(12.83f, 5.487f, 11.999f, 6.321f, 11.999f, 7.347f)
            path.e(11.999f, 8.373f, 12.833f, 9.207f, 13.859f, 9.207f)
            path.e(14.885f, 9.207f, 15.719f, 8.373f, 15.719f, 7.347f)
            path.e(15.719f, 6.321f, 14.888f, 5.487f, 13.859f, 5.487f)
            path.d()
            // This and the next subpath are the right and left side edges, roughly between x 20.5
            // and 22 and between x 2 and 3.5.
            path.n(21.998f, 7.755f)
            path.e(21.998f, 7.38f, 21.998f, 7.113f, 21.962f, 6.876f)
            path.e(21.827f, 6.021f, 21.338f, 5.286f, 20.648f, 4.83f)
            path.e(20.57f, 4.779f, 20.471f, 4.845f, 20.483f, 4.938f)
            path.e(20.582f, 5.682f, 20.6f, 6.564f, 20.603f, 7.53f)
            path.e(20.606f, 8.046f, 20.606f, 15.96f, 20.603f, 16.473f)
            path.e(20.6f, 17.436f, 20.582f, 18.321f, 20.483f, 19.062f)
            path.e(20.471f, 19.155f, 20.57f, 19.224f, 20.648f, 19.17f)
            path.e(21.338f, 18.711f, 21.827f, 17.979f, 21.962f, 17.124f)
            path.e(21.998f, 16.887f, 21.998f, 16.62f, 21.998f, 16.245f)
            path.p(7.755f)
            path.d()
            path.n(3.395f, 7.815f)
            path.e(3.398f, 6.828f, 3.407f, 5.754f, 3.515f, 4.938f)
            path.e(3.527f, 4.845f, 3.428f, 4.776f, 3.35f, 4.83f)
            path.e(2.66f, 5.289f, 2.171f, 6.021f, 2.036f, 6.876f)
            path.e(2.0f, 7.113f, 2.0f, 7.38f, 2.0f, 7.755f)
            path.e(2.0f, 8.307f, 1.958f, 16.626f, 2.036f, 17.124f)
            path.e(2.171f, 17.979f, 2.66f, 18.714f, 3.35f, 19.17f)
            path.e(3.428f, 19.221f, 3.527f, 19.155f, 3.515f, 19.062f)
            path.e(3.422f, 18.366f, 3.401f, 17.544f, 3.395f, 16.65f)
            path.e(3.392f, 15.873f, 3.395f, 7.815f, 3.395f, 7.815f)
            path.d()
            // The frame spans x 4.79 to 19.208 and y 2.001 to 22.002; the last subpath lies inside
            // it from x 6.188 to 17.816.
            path.n(18.188f, 3.021f)
            path.e(17.627f, 2.46f, 16.922f, 2.22f, 16.085f, 2.109f)
            path.e(15.278f, 2.001f, 14.252f, 2.001f, 12.98f, 2.001f)
            path.j(11.018f)
            path.e(9.746f, 2.001f, 8.72f, 2.001f, 7.913f, 2.109f)
            path.e(7.076f, 2.223f, 6.371f, 2.463f, 5.81f, 3.021f)
            path.e(5.249f, 3.579f, 5.009f, 4.287f, 4.898f, 5.124f)
            path.e(4.79f, 5.931f, 4.79f, 6.957f, 4.79f, 8.229f)
            path.p(15.774f)
            path.e(4.79f, 17.046f, 4.79f, 18.072f, 4.898f, 18.879f)
            path.e(5.012f, 19.716f, 5.252f, 20.421f, 5.81f, 20.982f)
            path.e(6.371f, 21.543f, 7.076f, 21.783f, 7.913f, 21.894f)
            path.e(8.72f, 22.002f, 9.746f, 22.002f, 11.018f, 22.002f)
            path.j(12.98f)
            path.e(14.252f, 22.002f, 15.278f, 22.002f, 16.085f, 21.894f)
            path.e(16.922f, 21.78f, 17.627f, 21.54f, 18.188f, 20.982f)
            path.e(18.749f, 20.421f, 18.989f, 19.716f, 19.1f, 18.879f)
            path.e(19.208f, 18.072f, 19.208f, 17.046f, 19.208f, 15.774f)
            path.p(8.229f)
            path.e(19.208f, 6.957f, 19.208f, 5.931f, 19.1f, 5.124f)
            path.e(18.986f, 4.287f, 18.746f, 3.582f, 18.188f, 3.021f)
            path.d()
            path.n(17.813f, 15.72f)
            path.e(17.813f, 16.494f, 17.813f, 17.133f, 17.795f, 17.67f)
            path.l(16.808f, 16.629f)
            path.e(15.851f, 15.618f, 14.375f, 15.504f, 13.301f, 16.389f)
            path.l(13.097f, 16.557f)
            path.e(12.86f, 16.752f, 12.548f, 16.74f, 12.314f, 16.464f)
            path.l(9.374f, 13.017f)
            path.e(8.525f, 12.021f, 7.106f, 11.958f, 6.191f, 12.9f)
            path.l(6.188f, 12.903f)
            path.p(8.28f)
            path.e(6.188f, 6.945f, 6.188f, 6.012f, 6.284f, 5.31f)
            path.e(6.377f, 4.626f, 6.545f, 4.266f, 6.8f, 4.008f)
            path.e(7.058f, 3.75f, 7.418f, 3.582f, 8.102f, 3.492f)
            path.e(8.804f, 3.399f, 9.737f, 3.396f, 11.072f, 3.396f)
            path.j(12.932f)
            path.e(14.267f, 3.396f, 15.2f, 3.396f, 15.902f, 3.492f)
            path.e(16.586f, 3.585f, 16.946f, 3.753f, 17.204f, 4.008f)
            path.e(17.462f, 4.266f, 17.63f, 4.626f, 17.72f, 5.31f)
            path.e(17.816f, 6.012f, 17.816f, 6.945f, 17.816f, 8.28f)
            path.p(15.72f)
            path.j(17.813f)
            path.d()
            // All five subpaths share one call, so they take the same fill and the third argument
            // 1, where the other icons pass 0.
            t3.e_2.d(builder, path.b, 1, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
            val image = builder.e()
            cachedIcWallpaper = image
            return image
        }
    }
}

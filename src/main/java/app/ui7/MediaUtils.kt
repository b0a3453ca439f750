package app.ui7

import app.ui.w2_2
import app.util.f0_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.i1_2
import androidx.room.n0_2
import androidx.room.o0_2
import androidx.room.q0
import ca0.u_2
import com.a4b.cam.constants.EventProperty
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.internal.Streams
import com.fennevia.common.navigation.CtaMetaData
import app.ui3.v4_2
import app.cart.x3_2
import app.mandir.b3_2
import app.mandir.c3_2
import app.mandir.j4
import h4.m1_2
import h4.t1_2
import i1.x0_2
import io.ktor.utils.io.ByteReadChannel
import app.mandir2.s0_2
import j1.a2_2
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineScope
import app.coroutine.state.m_2
import app.coroutine.state.p1_2
import m3.g0_2
import m3.w_2
import n1.r1_2
import r1.f2_2
import r1.m2
import r1.n1_2
import r1.q_2
import r1.v_2
import app.compose4.d3_2
import app.compose4.n_2
import app.compose4.s_2
import app.inapp.support.l0_2
import cart.a0_2
import cart.r0
import puja.model.z0_2
import app.navigation2.w0
import v1.m0_2
import v1.o1_2
import x80.d0_2
import z90.c0_2
import zd.b0_2

/**
 * Abstract base for building Typeface objects. Subclasses must supply createFromFontFamily and
 * createFromFontInfos, while createFromResource, createFromFontInfoWithFallback and the view
 * helpers have defaults that subclasses may override. The alpha and view-flag helpers keep their
 * state in companion fields, so a decision made through one instance, such as falling back after
 * NoSuchMethodError, applies to every instance and subclass.
 */
@Suppress("UNCHECKED_CAST")
abstract class MediaUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    /**
     * Both subject and fallbackName return null here; only an overriding subclass supplies a
     * value, so callers must handle null.
     */
    open val subject: String?
        get() = null

    open val fallbackName: String?
        get() = null

    /**
     * Implemented by subclasses; the nullable return type leaves room for a typeface that could
     * not be built from the given family and style.
     */
    abstract fun createFromFontFamily(
        context: Context?,
        family: w5.e_2?,
        resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfos(
        context: Context?,
        fonts: Array<d6.i_2?>?,
        style: Int
    ): Typeface?

    open fun createFromFontInfoWithFallback(
        context: Context?,
        fonts: List<d6.i_2?>?,
        resolvedStyle: Int
    ): Typeface? {
        // The base class has no fallback support and throws on every call, so fallback font lists
        // need a subclass that overrides this method; per the message, callers must limit it to
        // API 29 and later.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromResource(
        context: Context?,
        resources: Resources?,
        filePosition: Int,
        originalResourcePath: String?,
        style: Int
    ): Typeface? {
        // The resource is copied into a temporary file first because Typeface.createFromFile takes
        // a path; when u50.c_2 cannot create that file the method returns null without reading the
        // resources.
        val file = u50.c_2.createTempFontFile(context)
        if (file == null) {
            return null
        }
        try {
            // filePosition is passed straight to the copy helper; a false result means nothing
            // usable was written and null is returned instead of a Typeface.
            if (u50.c_2.copyRawResourceToFile(file, resources, filePosition)) {
                return Typeface.createFromFile(file.getPath())
            }
            return null
        } catch (e: RuntimeException) {
            // A RuntimeException from the copy or from Typeface.createFromFile is swallowed and
            // reported as null, so callers cannot tell a failed copy from an unreadable font.
            return null
        } finally {
            // The temporary file is deleted on every exit path, including the null returns and the
            // caught exception; the returned Typeface is created before this delete runs.
            file.delete()
        }
    }

    /**
     * Tries the r_2.k call first and falls back to View.getAlpha. When r_2.k is missing at runtime
     * (NoSuchMethodError), isViewAlphaSupported is cleared, so every later call from any instance
     * goes straight to getAlpha without trying r_2.k again.
     */
    open fun getViewAlpha(view: View): Float {
        if (isViewAlphaSupported) {
            try {
                return com.google.firebase.messaging.r_2.k(view)
            } catch (e: NoSuchMethodError) {
                isViewAlphaSupported = false
            }
        }
        return view.getAlpha()
    }

    /**
     * Mirrors getViewAlpha: uses r_2.u while isViewAlphaSupported is true and falls through to
     * View.setAlpha after the first NoSuchMethodError. Because both methods share the flag, a
     * failure here also switches getViewAlpha to the plain View path.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (isViewAlphaSupported) {
            try {
                com.google.firebase.messaging.r_2.u(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                isViewAlphaSupported = false
            }
        }
        view.setAlpha(alpha)
    }

    open fun setViewFlags(view: View, newValue: Int) {
        // The reflective lookup of View.mViewFlags runs only until viewFlagsFieldLoaded is set.
        // The flag is set even when the field does not exist, so a missing field is not searched
        // for again and the method then does nothing.
        if (!viewFlagsFieldLoaded) {
            try {
                viewFlagsField =
                    View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.setAccessible(true)
            } catch (e: NoSuchFieldException) {
            }
            viewFlagsFieldLoaded = true
        }
        if (viewFlagsField != null) {
            try {
                // IllegalAccessException from getInt or setInt is ignored, leaving the view's
                // flags unchanged.
                val existingValue = viewFlagsField!!.getInt(view)
                // Clears the bits of mask 0xC (values 4 and 8) in the existing flags and ORs
                // newValue in, while the other existing bits survive. Example: existing 15 and
                // newValue 4 give (15 and ~12) = 3, then 3 or 4 = 7. Bits of newValue outside 0xC
                // are ORed in as well, not masked.
                val newViewFlags = newValue or (existingValue and 0xC.inv())
                viewFlagsField!!.setInt(view, newViewFlags)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Static state here is shared by all instances and threads; isViewAlphaSupported,
     * viewFlagsField and viewFlagsFieldLoaded back the instance helpers above.
     */
    companion object {
        @JvmField
        var cachedGraphic: m3.g? = null

        @JvmField
        var cachedGraphicState: m3.d_2? = null

        @JvmField
        var cachedDrawing: o3.b_2? = null

        /**
         * Starts true and is only ever cleared, by the first NoSuchMethodError in getViewAlpha or
         * setViewAlpha; nothing in this class sets it back.
         */
        @JvmField
        var isViewAlphaSupported = true

        /**
         * Holds the accessible mViewFlags field once setViewFlags has found it; it stays null when
         * the lookup failed, and setViewFlags then has no effect.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set by the first setViewFlags call whether or not the lookup succeeded; this flag is
         * what stops the lookup from being repeated.
         */
        @JvmField
        var viewFlagsFieldLoaded = false

        @JvmField
        @Volatile
        var actionSource: String = "user_action"

        @JvmField
        var cachedVector: t3.f_2? = null

        @JvmField
        var cachedSecondaryVector: t3.f_2? = null

        /**
         * Asks each parser in list order for an orientation from the same stream and returns the
         * first answer other than -1. A null stream returns -1 at once; an empty list, or one
         * where every parser answers -1, also gives -1. Each list element must be a qd.g or the
         * cast throws ClassCastException.
         */
        @JvmStatic
        fun getOrientation(list: List<*>, `is`: InputStream?, byteArrayPool: u_2?): Int {
            var `is` = `is`
            if (`is` == null) {
                return -1
            }

            // A stream without mark support is wrapped in b0_2 with the same pool before mark is
            // called. The mark limit of 5242880 bytes is 5 × 1024 × 1024; a parser reading past it
            // invalidates the mark, and reset may then throw IOException under the InputStream
            // contract.
            if (!`is`.markSupported()) {
                `is` = b0_2(`is`, byteArrayPool)
            }
            // Mark enough bytes so every parser can read the header and rewind.
            `is`.mark(5242880)
            val size = list.size
            var i = 0
            while (i < size) {
                val parser = list[i] as qd.g
                var orientation: Int
                try {
                    orientation = parser.f(`is`, byteArrayPool)
                } finally {
                    // reset runs in finally, so the stream is rewound to the mark after every
                    // parser, even one that throws. The exception still propagates and ends the
                    // loop, so later parsers are not tried.
                    `is`.reset()
                }
                // -1 means this parser gave no answer; any other value, 0 included, ends the
                // search.
                if (orientation != -1) {
                    return orientation
                }
                i++
            }
            return -1
        }

        @JvmStatic
        fun requestOf(response: w50.c_2): v50.b_2 {
            return response.m0().c()
        }

        /**
         * Same scan as getOrientation, but each parser is asked for an ImageType and
         * ImageType.UNKNOWN is the no-answer value, so the first parser returning anything else
         * decides the type. A null stream returns UNKNOWN without reading.
         */
        @JvmStatic
        fun getTypeFromStream(
            list: List<*>,
            `is`: InputStream?,
            byteArrayPool: u_2?
        ): ImageType {
            var `is` = `is`
            if (`is` == null) {
                return ImageType.UNKNOWN
            }

            // As in getOrientation, non-markable streams are wrapped in b0_2 and marked with a
            // 5242880-byte limit, so each parser can read the header and then be rewound.
            if (!`is`.markSupported()) {
                `is` = b0_2(`is`, byteArrayPool)
            }
            // Mark enough bytes so every parser can read the header and rewind.
            `is`.mark(5242880)
            val size = list.size
            var i = 0
            while (i < size) {
                val parser = list[i] as qd.g
                var type: ImageType
                try {
                    type = parser.d(`is`)
                } finally {
                    // Rewinds after every parser, including one that throws, before the next
                    // parser runs or the exception leaves the method.
                    `is`.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
                i++
            }
            return ImageType.UNKNOWN
        }

        /**
         * Buffer variant of getTypeFromStream. No mark is needed because each parser's reads are
         * undone by setting the position back to 0, and a null buffer returns UNKNOWN. The
         * position is reset to 0 rather than to where it was on entry, so a buffer passed in at a
         * nonzero position ends at 0, and only the first parser sees the original position.
         */
        @JvmStatic
        fun getTypeFromBuffer(
            list: List<*>,
            byteBuffer: ByteBuffer?
        ): ImageType {
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }

            val size = list.size
            var i = 0
            while (i < size) {
                val parser = list[i] as qd.g
                var type: ImageType
                // Calling position(0) through Buffer binds to Buffer.position(int), which exists
                // on every Java runtime, instead of the ByteBuffer override added in Java 9. The
                // finally block runs even when the parser throws.
                try {
                    type = parser.a(byteBuffer)
                } finally {
                    (byteBuffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
                i++
            }
            return ImageType.UNKNOWN
        }

        /**
         * Builds the metadata for a message's call to action and fills in storeId when the body
         * lacks a usable one. A non-blank storeId in message.b.g.e.c wins; otherwise
         * readStoreIdFallback is consulted, which prefers the data map's store_id. Example: a
         * blank body storeId and a data store_id that reads as S1 give a copy of the body metadata
         * with storeId S1. No body metadata and no store_id give null.
         */
        @JvmStatic
        fun resolveCtaMetaData(message: z0_2): CtaMetaData? {
            // Metadata carried in the message body.
            val locker = message.b
                ?.g
                ?.e
                ?.c

            // Blank storeIds count as missing, so whitespace in the body does not block the
            // fallback.
            val fromBody = locker?.storeId?.takeIf { it.isNotBlank() }

            // Otherwise fall back to the "store_id" entry of the message data.
            val resolvedStoreId = fromBody
                ?: readStoreIdFallback(message)?.takeIf { it.isNotBlank() }

            // With no resolved id the body metadata is returned as is, which can be null or carry
            // a blank storeId. With an id, a copy is returned, built from a default CtaMetaData
            // when the body had none.
            return when (resolvedStoreId) {
                null -> locker
                else -> (locker ?: CtaMetaData()).copy(storeId = resolvedStoreId)
            }
        }

        @JvmStatic
        fun wrapParameters(vararg parameters: Any?): vc0.a_2 {
            return vc0.a_2(2, kotlin.collections.x_2.Y(parameters))
        }

        /**
         * Turns a hex color string into a Long through g0_2.e. Null, any length other than 6 or 8
         * after the prefix, and non-hex text all give w_2.g. A six-digit string gets FF prepended,
         * so both accepted forms have eight digits. Example: #1A2B3C becomes FF1A2B3C, which
         * toLong(16) reads as 4279905084 before g0_2.e.
         */
        @JvmStatic
        fun parseHexColor(c2: String?): Long {
            if (c2 != null) {
                var c2 = c2
                // removePrefix drops at most one leading #, so ##1A2B3C is left with seven
                // characters and is rejected by the length check.
                c2 = c2.removePrefix(
                    "#"
                )
                when (c2.length) {
                    6 -> {
                        c2 = "FF" + c2
                    }

                    8 -> {}
                    else -> return w_2.g
                }
                // Convert the remaining hex string to a color
                try {
                    return g0_2.e(
                        c2.toLong(16)
                    )
                } catch (e: NumberFormatException) {
                    // Handle the case where the string is not a valid hexadecimal number
                    return w_2.g
                }
            }
            return w_2.g
        }

        /**
         * Scans forward from an element whose t() is nb0.e_2.i to the next element whose t() is
         * nb0.e_2.j, recording which b indices in between form consecutive runs. It returns null
         * when the starting element is not e_2.i, when the scan meets another e_2.i or an element
         * with null t() first, or when the e_2.j comes right after the start, so an empty pair
         * also yields null. Only the starting element is read through iterator; the walk moves on
         * with i().
         */
        @JvmStatic
        fun parseBracketedRange(iterator: f0_2): cc0.c_2? {
            if (iterator.t() != nb0.e_2.i) {
                return null
            }

            // startIndex is the opener's b; together with the closer's b it bounds the range
            // reported in missingValues.
            val startIndex = iterator.b

            val syntheticIndices = ArrayList<IntRange>()
            var current = iterator.i()

            // -239 marks that no range has been started yet
            var lastIndex = -239
            // -239 is a sentinel for both indices: firstIndex == -239 means no run is open yet,
            // and lastIndex + 1 = -238 matches no non-negative b, so the first element always
            // starts a run.
            var firstIndex = -239
            var currentIndex = 0
            while (true) {
                val type = current.t()
                currentIndex = current.b
                if (type == nb0.e_2.j || current.t() == null) {
                    break
                }
                // A gap between this index and the previous one closes the current run and starts
                // a new one. Example: opener b = 3, elements 4, 5 and 7, closer 8 give runs 4..5
                // and 7..7 (the second added after the loop) and a missing range of 3..9.
                if (lastIndex + 1 != currentIndex) {
                    if (firstIndex != -239) {
                        syntheticIndices.add(IntRange(firstIndex, lastIndex))
                    }
                    firstIndex = currentIndex
                }
                // A second e_2.i before any e_2.j ends the scan with current on that element, so
                // the check below fails and null is returned; nesting is left to
                // parseBalancedRange.
                if (current.t() == nb0.e_2.i) {
                    lastIndex = currentIndex
                    break
                }
                current = current.i()
                lastIndex = currentIndex
            }

            // The currentIndex != startIndex + 1 test rejects a closer directly after the opener.
            // The missing range runs from the opener to one past the closer and is tagged
            // nb0.c_2.n.
            if (current.t() == nb0.e_2.j && currentIndex != startIndex + 1) {
                // Node covering the whole bracketed range.
                val missingValueRange = IntRange(startIndex, currentIndex + 1)
                val missingValues = listOf(
                    cc0.d_2(
                        missingValueRange,
                        nb0.c_2.n
                    )
                )
                // Closes the run still open when the loop ended; without this the last run would
                // be lost.
                if (firstIndex != -239) {
                    syntheticIndices.add(IntRange(firstIndex, lastIndex))
                }
                return cc0.c_2(
                    current,
                    missingValues,
                    syntheticIndices
                )
            }
            return null
        }

        /**
         * Balanced variant of parseBracketedRange: nested e_2.i and e_2.j pairs are allowed and
         * counted in depth, and the scan stops at the e_2.j that brings depth back to zero. Nested
         * openers and inner closers are part of the recorded runs. An empty pair is accepted here,
         * and the missing range is tagged nb0.c_2.q. Reaching an element with null t() before the
         * match returns null.
         */
        @JvmStatic
        fun parseBalancedRange(iterator: f0_2): cc0.c_2? {
            if (iterator.t() != nb0.e_2.i) {
                return null
            }

            val startIndex = iterator.b

            val syntheticIndices = ArrayList<IntRange>()
            var current = iterator.i()

            // -239 marks that no range has been started yet
            var lastIndex = -239
            var firstIndex = -239
            // depth starts at 1 for the opener. Example: opener b = 0, then 1 (e_2.i, depth 2), 2,
            // 3 (e_2.j, depth 1) and 4 (e_2.j, depth 0) stop at 4 with one run 1..3 and a missing
            // range of 0..5.
            var depth = 1
            var currentIndex = 0
            while (true) {
                val type = current.t()
                currentIndex = current.b
                // --depth runs only when t() is e_2.j because && short-circuits; every other
                // element leaves depth unchanged.
                if (type == null || current.t() == nb0.e_2.j && --depth == 0) {
                    break
                }
                if (lastIndex + 1 != currentIndex) {
                    if (firstIndex != -239) {
                        syntheticIndices.add(IntRange(firstIndex, lastIndex))
                    }
                    firstIndex = currentIndex
                }
                if (current.t() == nb0.e_2.i) {
                    depth++
                }
                current = current.i()
                lastIndex = currentIndex
            }

            // current.t() is e_2.j here only when the matching closer was found, since the other
            // exit leaves an element with null t().
            if (current.t() == nb0.e_2.j) {
                // Node covering the whole bracketed range.
                val missingValueRange = IntRange(startIndex, currentIndex + 1)
                val missingValues = listOf(
                    cc0.d_2(
                        missingValueRange,
                        nb0.c_2.q
                    )
                )
                // Adds the final open run, as in parseBracketedRange.
                if (firstIndex != -239) {
                    syntheticIndices.add(IntRange(firstIndex, lastIndex))
                }
                return cc0.c_2(
                    current,
                    missingValues,
                    syntheticIndices
                )
            }
            return null
        }

        /**
         * Parses one JSON value with Gson's Streams.parse. When reader.b is LEGACY_STRICT, Y0 is
         * called with LENIENT before parsing, and the finally block calls Y0 with the original
         * value on success and on failure alike. StackOverflowError and OutOfMemoryError are
         * rethrown as JsonParseException with the error as cause; other exceptions pass through
         * unchanged.
         */
        @JvmStatic
        fun parseReader(reader: wl.a_2): JsonElement {
            val strictness = reader.b
            if (strictness == Strictness.LEGACY_STRICT) {
                reader.Y0(Strictness.LENIENT)
            }
            try {
                return Streams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.Y0(strictness)
            }
        }

        /**
         * Parses a whole string into one JsonElement and rejects trailing content: after a
         * non-null element, V0() must report END_DOCUMENT. Example: [1] [2] parses [1] and then
         * throws JsonSyntaxException because a second value follows. A JsonNull result skips that
         * check. wl.d_2 and NumberFormatException become JsonSyntaxException, IOException becomes
         * JsonIOException, and JsonParseException from parseReader propagates as is.
         */
        @JvmStatic
        fun parseString(json: String): JsonElement {
            val stringReader = StringReader(json)
            try {
                val reader = wl.a_2(stringReader)
                val element = parseReader(reader)
                if (element !is JsonNull && reader.V0() != wl.b_2.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e: wl.d_2) {
                throw JsonSyntaxException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
        }

        /**
         * Packs two adjacent characters into one Int: the first shifted left by 7 bits plus the
         * second. Example: index 0 of ab gives 97 × 128 + 98 = 12514. index + 1 must lie inside
         * text, otherwise StringIndexOutOfBoundsException is thrown.
         */
        @JvmStatic
        fun charPairCode(index: Int, text: String): Int {
            return (text[index].code shl 7) + text[index + 1].code
        }

        /**
         * Sums getElevation over every ancestor that is a View, stopping at the first parent that
         * is not one or is null, and stores the total in drawable.a.l. This only happens when
         * drawable.a.b is non-null and its a flag is set. Example: ancestors at 2, 0 and 4 give 6.
         * drawable.n() is called only when the stored value changes, so repeating the call with
         * unchanged ancestors has no further effect.
         */
        @JvmStatic
        fun applyParentElevation(view: View, drawable: ii.g) {
            val overlayProvider = drawable.a.b
            if (overlayProvider != null && overlayProvider.a) {
                var parent = view.getParent()
                var elevation = 0.0f
                while (parent is View) {
                    elevation += parent.getElevation()
                    parent = parent.getParent()
                }
                val state = drawable.a
                if (state.l != elevation) {
                    state.l = elevation
                    drawable.n()
                }
            }
        }

        /**
         * Prefers the data map's store_id, converted through z90.p_2.n and then z90.p_2.g, and
         * falls back to the storeId inside message.b.g.e.c. Blank values are returned as they are,
         * since resolveCtaMetaData filters blanks itself. A store_id entry whose conversion gives
         * null falls through to the body value.
         */
        @JvmStatic
        fun readStoreIdFallback(message: z0_2): String? {
            val data = message.c
            if (data != null) {
                val element = data["store_id"]
                if (element != null) {
                    val storeId = z90.p_2.g(z90.p_2.n(element))
                    if (storeId != null) {
                        return storeId
                    }
                }
            }
            return message.b?.g?.e?.c?.storeId
        }

        /**
         * Returns the entry's content only when it is a z90.g0_2 other than z90.y_2 and a() gives
         * non-blank text. Missing keys, other types, z90.y_2 and blank text all give null; for
         * example a value of three spaces returns null.
         */
        @JvmStatic
        fun readString(key: String, map: Map<String, *>): String? {
            var primitive = map[key] as? z90.g0_2
            if (primitive != null) {
                if (primitive == z90.y_2) {
                    primitive = null
                }
                if (primitive != null) {
                    val content = primitive.a()
                    if (content != null && !content.isBlank()) {
                        return content
                    }
                }
            }
            return null
        }

        /**
         * Checks a topic string and throws IllegalArgumentException when it breaks a rule; success
         * returns nothing. Length is measured in UTF-8 bytes, not chars, and must be 1 to 65535,
         * so an empty topic always fails and a character such as é counts twice. wildcardAllowed
         * chooses between the wildcard rules for # and + and a ban on both characters.
         */
        @JvmStatic
        fun validateTopic(topic: String, wildcardAllowed: Boolean) {
            val length: Int
            try {
                // The cast to java.lang.String reaches getBytes(String), which declares
                // UnsupportedEncodingException; every Java platform must support UTF-8, so the
                // IllegalStateException branch is not expected to run.
                length = (topic as java.lang.String).getBytes("UTF-8").size
            } catch (e: UnsupportedEncodingException) {
                throw IllegalStateException(e)
            }
            if (length < 1 || length > 65535) {
                throw IllegalArgumentException(
                    String.format("Invalid topic length, should be in range[%d, %d]!", 1, 65535)
                )
            }
            if (wildcardAllowed) {
                val wildcards = arrayOf("#", "+")
                var isWildcardOnly = false
                for (wildcard in wildcards) {
                    // A topic that is exactly # or exactly + is accepted without further checks.
                    isWildcardOnly = isWildcardOnly || wildcard == topic
                }
                if (!isWildcardOnly) {
                    var multiLevelCount = 0
                    if (topic.length != 0 && "#".length != 0) {
                        var count = 0
                        var from = 0
                        while (true) {
                            val index = topic.indexOf("#", from)
                            if (index == -1) {
                                break
                            }
                            count++
                            from = index + 1
                        }
                        multiLevelCount = count
                    }
                    // At most one # is allowed, and any # must be the end of a trailing /#.
                    // Examples: a/# passes, while a#, #/a and a/#/# all throw.
                    if (multiLevelCount > 1 || topic.contains("#") && !topic.endsWith("/#")) {
                        throw IllegalArgumentException(
                            "Invalid usage of multi-level wildcard in topic string: " + topic
                        )
                    }
                    // A + is accepted only when the topic contains /+ somewhere. Examples: a/+/b
                    // passes, a+ throws.
                    if (topic.contains("+") && topic.indexOf("/+") == -1) {
                        throw IllegalArgumentException(
                            "Invalid usage of single-level wildcard in topic string: " + topic
                        )
                    }
                }
            } else {
                // Without wildcard permission any # or + anywhere rejects the topic. Neither
                // character is a high surrogate, so the first operand of the surrogate test is
                // true on every match and the pair comparison never changes the result. Example:
                // a/b+c throws.
                val wildcards = "#+".toCharArray()
                var found = false
                if (topic.length != 0 && wildcards.size != 0) {
                    val lastTopicIndex = topic.length - 1
                    val lastWildcardIndex = wildcards.size - 1
                    search@ for (i in 0 until topic.length) {
                        val ch = topic[i]
                        for (j in 0 until wildcards.size) {
                            if (wildcards[j] == ch && (!Character.isHighSurrogate(ch) || j == lastWildcardIndex ||
                                    i < lastTopicIndex && wildcards[j + 1] == topic[i + 1])
                            ) {
                                found = true
                                break@search
                            }
                        }
                    }
                }
                if (found) {
                    throw IllegalArgumentException("The topic name MUST NOT contain any wildard characters (#+)")
                }
            }
        }

        /**
         * Runs block inside a Room transaction. If the caller's coroutine context holds a c1_2
         * element (looked up by c1_2.b) whose a is non-null, the wrapped block is handed to d0_2.J
         * with that dispatcher. Otherwise an x80.j_2 is built from the continuation, a task from
         * ak.c_2 is submitted to database.transactionExecutor, and r() of that object is returned.
         */
        @JvmStatic
        fun startTransaction(
            database: n0_2,
            continuation: Continuation<Any?>,
            block: Function1<Continuation<Any?>, Any?>
        ): Any? {
            var dispatcher: kotlin.coroutines.d_2? = null
            // The block is wrapped in o0_2 once, and the same wrapper is used by both paths.
            val transactionBlock = o0_2(block, null)
            val transactionElement = continuation.context.v(androidx.room.c1_2.b) as androidx.room.c1_2?
            if (transactionElement != null) {
                dispatcher = transactionElement.a
            }
            if (dispatcher != null) {
                return d0_2.J(dispatcher, transactionBlock, continuation)
            }
            val cancellable = x80.j_2(1, z70.h.b(continuation))
            cancellable.s()
            try {
                database.transactionExecutor.execute(ak.c_2(cancellable, database, transactionBlock, false, 1))
            } catch (e: RejectedExecutionException) {
                cancellable.a(
                    IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                )
            }
            return cancellable.r()
        }

        /**
         * Draws one bill line: an outer row (f2_2.a with r1.k_2.i(12f)) holding a weighted column
         * with the label, plus the sub-label when item.d is set, followed by either item.c and
         * item.b side by side or item.b alone. Each text's layout lambda from a2_2 is built only
         * when R() returns the n_2.a sentinel and is then stored with o0.
         */
        @JvmStatic
        fun BillLineItemRow(item: jp.p_2, modifier: f3.r_2, composer: r2.o_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.f0(593316788)
            // Only item's slot is computed here: 4 when g(item) is true, else 2, and modifier's
            // bits come from changed unchanged. U's second argument is false only when dirty's
            // bits 0, 1 and 4 read exactly 18. Example: BillSummary passes changed = 48, so with
            // g(item) false dirty is 50, and 50 and 0x13 = 18.
            val dirty = changed or (if (composerImpl.g(item)) 4 else 2)
            if (composerImpl.U(dirty and 1, (dirty and 0x13) != 18)) {
                val rowModifier = m2.f(modifier, 1.0f)
                val rowPolicy = f2_2.a(r1.k_2.i(12f), f3.c_2.j, composerImpl, 54)
                val rowHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.m()
                val rowMaterialized = f3.a_2.c(rowModifier, composerImpl)
                val nodeFactory = g4.i_2.b
                composerImpl.h0()
                // After each h0, l(nodeFactory) is called when S is true and r0() otherwise; the
                // J, w, F and J calls then apply the measure policy, locals, hash and modifier in
                // that order, and a later q(true) closes the node.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                r2.i_2.J(rowPolicy, setMeasurePolicy, composerImpl)
                val setLocals = g4.i_2.e
                r2.i_2.J(rowLocals, setLocals, composerImpl)
                val setHash = g4.i_2.g_2
                r2.i_2.w(composerImpl, rowHash, setHash)
                val applyHash = g4.i_2.h_2
                r2.i_2.F(composerImpl, applyHash)
                val setModifier = g4.i_2.d
                r2.i_2.J(rowMaterialized, setModifier, composerImpl)
                if (!(1.0f > 0.0)) {
                    s1.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = n1_2(1.0f, true)
                val columnPolicy = v_2.a(r1.k_2.i(2f), f3.c_2.m, composerImpl, 6)
                val columnHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.m()
                val columnMaterialized = f3.a_2.c(weightModifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(columnPolicy, setMeasurePolicy, composerImpl)
                r2.i_2.J(columnLocals, setLocals, composerImpl)
                x0_2.v(columnHash, composerImpl, setHash, composerImpl, applyHash)
                r2.i_2.J(columnMaterialized, setModifier, composerImpl)
                val label = item.a
                val themeLocal = ya0.c_2.a
                composerImpl.k(themeLocal)
                val colors = ab0.v_2.b
                val labelColor = colors.m
                val base = f3.o_2.b
                val labelModifier = t1_2.k(base, "teltaza_bill_line_item_row_label")
                var labelLayout = composerImpl.R()
                val empty = n_2.a
                if (labelLayout === empty) {
                    labelLayout = a2_2(18)
                    composerImpl.o0(labelLayout)
                }
                gb0.c_2.f(
                    label, null, labelLayout as Function1<Any?, Unit>, labelModifier, labelColor, null, 0, false, 0, 0,
                    null, composerImpl, 3456, 0, 2018
                )
                // Both branches open a group with d0 and close it with q(false), so the group
                // structure is the same whether or not item.d is set; keep the pair matched when
                // editing either branch.
                if (item.d != null) {
                    composerImpl.d0(2035353077)
                    val subLabel = item.d
                    composerImpl.k(themeLocal)
                    val subLabelColor = colors.k
                    val subLabelModifier = t1_2.k(base, "teltaza_bill_line_item_row_sub_label")
                    var subLabelLayout = composerImpl.R()
                    if (subLabelLayout === empty) {
                        subLabelLayout = a2_2(19)
                        composerImpl.o0(subLabelLayout)
                    }
                    gb0.c_2.f(
                        subLabel, null, subLabelLayout as Function1<Any?, Unit>, subLabelModifier, subLabelColor, null,
                        0, false, 0, 0, null, composerImpl, 3456, 0, 2018
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(2035642772)
                    composerImpl.q(false)
                }
                // This q(true) closes the weighted column; the values row, when present, and then
                // the outer row are closed by the later q(true) calls.
                composerImpl.q(true)
                // With item.c set, a second row (f2_2.a with r1.k_2.i(8f)) shows item.c before
                // item.b; the item.c text is the only one here that passes c5.l_2.d and the
                // trailing values 6 and 994 to gb0.c_2.f. Without item.c, item.b is shown alone
                // under the id teltaza_bill_line_item_row_value_2.
                if (item.c != null) {
                    composerImpl.d0(-1203561801)
                    val valuesPolicy = f2_2.a(r1.k_2.i(8f), f3.c_2.k, composerImpl, 54)
                    val valuesHash = composerImpl.T.hashCode()
                    val valuesLocals = composerImpl.m()
                    val valuesMaterialized = f3.a_2.c(base, composerImpl)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(valuesPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(valuesLocals, setLocals, composerImpl)
                    x0_2.v(valuesHash, composerImpl, setHash, composerImpl, applyHash)
                    r2.i_2.J(valuesMaterialized, setModifier, composerImpl)
                    val originalValue = item.c
                    composerImpl.k(themeLocal)
                    val originalColor = colors.b
                    val originalModifier = t1_2.k(base, "teltaza_bill_line_item_row_original_value")
                    var originalLayout = composerImpl.R()
                    if (originalLayout === empty) {
                        originalLayout = a2_2(20)
                        composerImpl.o0(originalLayout)
                    }
                    gb0.c_2.f(
                        originalValue, null, originalLayout as Function1<Any?, Unit>, originalModifier, originalColor,
                        null, 0, false, 0, 0, c5.l_2.d, composerImpl, 3456, 6, 994
                    )
                    val value = item.b
                    composerImpl.k(themeLocal)
                    val valueColor = colors.i
                    val valueModifier = t1_2.k(base, "teltaza_bill_line_item_row_value")
                    var valueLayout = composerImpl.R()
                    if (valueLayout === empty) {
                        valueLayout = a2_2(21)
                        composerImpl.o0(valueLayout)
                    }
                    gb0.c_2.f(
                        value, null, valueLayout as Function1<Any?, Unit>, valueModifier, valueColor, null, 0, false,
                        0, 0, null, composerImpl, 3456, 0, 2018
                    )
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-1202716183)
                    val value = item.b
                    composerImpl.k(themeLocal)
                    val valueColor = colors.i
                    val valueModifier = t1_2.k(base, "teltaza_bill_line_item_row_value_2")
                    var valueLayout = composerImpl.R()
                    if (valueLayout === empty) {
                        valueLayout = a2_2(22)
                        composerImpl.o0(valueLayout)
                    }
                    gb0.c_2.f(
                        value, null, valueLayout as Function1<Any?, Unit>, valueModifier, valueColor, null, 0, false,
                        0, 0, null, composerImpl, 3456, 0, 2018
                    )
                    composerImpl.q(false)
                }
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            // Whether content was emitted or skipped, a non-null result of v() gets a lambda from
            // aq.j_2 holding item, modifier and changed.
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = aq.j_2(item, modifier, changed, 28)
            }
        }

        /**
         * Draws a bill summary column: widget.c as an image when present, then a block drawn with
         * backgroundColor and padded by 16 that lists every entry of widget.d through
         * BillLineItemRow, then a total row with widget.e's label and value when widget.e is set.
         */
        @JvmStatic
        fun BillSummary(widget: jp.s_2, modifier: f3.r_2, composer: r2.o_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.f0(-293247923)
            var dirty: Int
            // widget's slot is computed only when changed leaves bits 1-2 clear, and bit 3 of
            // changed selects i(widget) over g(widget); modifier's slot is likewise computed only
            // when bits 4-5 are clear.
            if ((changed and 6) == 0) {
                dirty = changed or
                    (if (if ((changed and 8) == 0) composerImpl.g(widget) else composerImpl.i(widget)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if (composerImpl.U(dirty and 1, (dirty and 0x13) != 18)) {
                composerImpl.k(ya0.c_2.a)
                val backgroundColor = ab0.v_2.b.q
                val containerModifier = t1_2.k(m2.f(modifier, 1.0f), "teltaza_widgets_bill_summary_container")
                val topArrangement = r1.k_2.c
                val startAlignment = f3.c_2.m
                val containerPolicy = v_2.a(topArrangement, startAlignment, composerImpl, 0)
                val containerHash = composerImpl.T.hashCode()
                val containerLocals = composerImpl.m()
                val containerMaterialized = f3.a_2.c(containerModifier, composerImpl)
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
                val setHash = g4.i_2.g_2
                r2.i_2.w(composerImpl, containerHash, setHash)
                val applyHash = g4.i_2.h_2
                r2.i_2.F(composerImpl, applyHash)
                val setModifier = g4.i_2.d
                r2.i_2.J(containerMaterialized, setModifier, composerImpl)
                val image = widget.c
                val total = widget.e
                val base = f3.o_2.b
                if (image == null) {
                    composerImpl.d0(-1125185466)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(379345691)
                    val imageModifier = r1.e_2.z(base, 16f, 0.0f, 2)
                    gj.b_2.d(imageModifier, null, null, null, image, composerImpl, 3510, 0)
                    composerImpl.q(false)
                }
                val fillModifier = m2.f(base, 1.0f)
                // The draw lambda from a2.f_2 is rebuilt when f(backgroundColor) is true or
                // nothing is remembered yet; the text layout lambdas in this function are built
                // only in the second case.
                val colorChanged = composerImpl.f(backgroundColor)
                var drawBlock = composerImpl.R()
                val empty = n_2.a
                if (colorChanged || drawBlock === empty) {
                    drawBlock = a2.f_2(backgroundColor, 16)
                    composerImpl.o0(drawBlock)
                }
                val drawModifier = j3.g.e(fillModifier, drawBlock as Function1<Any?, Unit>)
                val padding = 16f
                val paddedModifier = r1.e_2.x(drawModifier, padding)
                val itemsPolicy = v_2.a(r1.k_2.i(padding), startAlignment, composerImpl, 6)
                val itemsHash = composerImpl.T.hashCode()
                val itemsLocals = composerImpl.m()
                val itemsMaterialized = f3.a_2.c(paddedModifier, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(itemsPolicy, setMeasurePolicy, composerImpl)
                r2.i_2.J(itemsLocals, setLocals, composerImpl)
                x0_2.v(itemsHash, composerImpl, setHash, composerImpl, applyHash)
                r2.i_2.J(itemsMaterialized, setModifier, composerImpl)
                // The loop over widget.d sits in its own group, opened by d0 and closed at the
                // q(false) below. Each element is cast to jp.p_2 and drawn with changed = 48
                // (0x30), which sets both bits of the row's modifier slot so only item is compared
                // there.
                composerImpl.d0(1204136022)
                val lineItems = widget.d.iterator()
                while (lineItems.hasNext()) {
                    BillLineItemRow(
                        lineItems.next() as jp.p_2,
                        t1_2.k(base, "teltaza_widgets_bill_summary_line_item"),
                        composerImpl,
                        48
                    )
                }
                composerImpl.q(false)
                composerImpl.q(true)
                // The total row (f2_2.a with r1.k_2.g) follows the padded list inside the
                // container, using r1.e_2.y with 16 and 12 on an m2.f modifier; without a total
                // only an empty group is opened and closed.
                if (total != null) {
                    composerImpl.d0(-1123819698)
                    val totalModifier = t1_2.k(
                        r1.e_2.y(m2.f(base, 1.0f), padding, 12f),
                        "teltaza_widgets_bill_summary_total_row"
                    )
                    val totalPolicy = f2_2.a(r1.k_2.g, f3.c_2.k, composerImpl, 54)
                    val totalHash = composerImpl.T.hashCode()
                    val totalLocals = composerImpl.m()
                    val totalMaterialized = f3.a_2.c(totalModifier, composerImpl)
                    val totalFactory = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(totalFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(totalPolicy, g4.i_2.f, composerImpl)
                    r2.i_2.J(totalLocals, g4.i_2.e, composerImpl)
                    r2.i_2.w(composerImpl, totalHash, g4.i_2.g_2)
                    r2.i_2.F(composerImpl, g4.i_2.h_2)
                    r2.i_2.J(totalMaterialized, g4.i_2.d, composerImpl)
                    val totalLabel = total.a
                    val themeLocal = ya0.c_2.a
                    composerImpl.k(themeLocal)
                    val colors = ab0.v_2.b
                    val labelColor = colors.t
                    val labelModifier = t1_2.k(base, "teltaza_bill_summary_item_label")
                    var labelLayout = composerImpl.R()
                    if (labelLayout === empty) {
                        labelLayout = a2_2(16)
                        composerImpl.o0(labelLayout)
                    }
                    gb0.c_2.f(
                        totalLabel, null, labelLayout as Function1<Any?, Unit>, labelModifier, labelColor, null, 0,
                        false, 0, 0, null, composerImpl, 3456, 0, 2018
                    )
                    val totalValue = total.b
                    composerImpl.k(themeLocal)
                    val valueColor = colors.U
                    val valueModifier = t1_2.k(base, "teltaza_bill_summary_item_value")
                    var valueLayout = composerImpl.R()
                    if (valueLayout === empty) {
                        valueLayout = a2_2(17)
                        composerImpl.o0(valueLayout)
                    }
                    gb0.c_2.f(
                        totalValue, null, valueLayout as Function1<Any?, Unit>, valueModifier, valueColor, null, 0,
                        false, 0, 0, null, composerImpl, 3456, 0, 2018
                    )
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-1122838517)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = a2.i_2(widget, modifier, changed, 8)
            }
        }

        @JvmStatic
        fun requirePositivePx(px: Int) {
            if (px <= 0) {
                throw IllegalArgumentException("px must be > 0.")
            }
        }

        /**
         * Emits a vertical lazy list. The arguments are folded into dirty and dirty1, then an item
         * provider, a semantics state, a coroutine scope and a measure policy are remembered, each
         * rebuilt only when its own inputs change. Finally v1.p_2.a is called with a modifier
         * chain adding the state's modifiers, v1.p_2.n with the semantics state, optional scroll
         * handling and m_2.q. content is read only through r2.i_2.I and reaches the list through
         * the provider.
         */
        @JvmStatic
        fun VerticalLazyList(
            modifier: f3.r_2,
            state: u1.w_2,
            layoutState: u1.c_2,
            contentPadding: r1.x1_2,
            flingBehavior: n1.x1_2,
            scrollEnabled: Boolean,
            overscrollEffect: p1_2,
            verticalArrangement: r1.j_2,
            horizontalAlignment: r1.h,
            content: Function1<Any?, Unit>,
            composer: r2.o_2,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.f0(708740370)
            var dirty: Int
            // dirty uses three bits per argument starting at bit 1: modifier 2/4, state 16/32,
            // layoutState 128/256, contentPadding 1024/2048, two slots filled from the constants
            // false and true, then flingBehavior, scrollEnabled, overscrollEffect and
            // verticalArrangement up to bit 30. A slot is computed only when changed leaves it
            // clear, and the higher value means g, h or i returned true. dirty1 holds
            // horizontalAlignment and content the same way.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x200) == 0) composerImpl.g(layoutState) else composerImpl.i(layoutState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.h(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.g(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.h(scrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.g(overscrollEffect)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.g(verticalArrangement)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.g(horizontalAlignment)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(content)) 32 else 16)
            }
            // 0x12492493 keeps bit 0 and the lower value bit of every slot, and 306783378
            // (0x12492492) is that lower bit set in all ten slots. U's second argument is
            // therefore false only when every slot holds its lower bit, bit 0 is clear, and dirty1
            // and 0x13 is 18; any slot computed as 4 instead of 2 makes it true.
            if (composerImpl.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                composerImpl.Z()
                if ((changed and 1) != 0 && !composerImpl.D()) {
                    composerImpl.X()
                }
                composerImpl.r()
                // shifted moves the state slot down to bits 1-3, so stateBits is state's slot;
                // providerBits adds content's slot from dirty1 at bits 4-6.
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val providerBits = stateBits or (dirty1 and 0x70)
                val latestContent = r2.i_2.I(content, composerImpl)
                // Slot test used throughout: a slot reading 4 counts as changed, 2 or 6 as
                // unchanged, and anything else, such as 0, falls back to calling g(state).
                // Example: with slot 0, (0 xor 6) = 6 > 4, so g decides; with slot 2, (2 xor 6) =
                // 4 is not above 4 and (2 and 6) is not 4, so no change.
                val providerChanged =
                    ((providerBits and 0xe) xor 6) > 4 && composerImpl.g(state) || (providerBits and 6) == 4
                var rememberedProvider = composerImpl.R()
                val empty = n_2.a
                // The provider wraps two r2.i_2.s objects made with the r2.f_2.e policy, one over
                // ls.h2_2 and the latest content and one over l0_2 with that and state; c90.k_2
                // reads its value through getValue. It is rebuilt only when the state test passes
                // or nothing is remembered.
                if (providerChanged || rememberedProvider === empty) {
                    r2.i_2.G()
                    val structuralPolicy = r2.f_2.e
                    val contentState = r2.i_2.s(ls.h2_2(latestContent, 28), structuralPolicy)
                    r2.i_2.G()
                    val providerState = r2.i_2.s(l0_2(23, contentState, state), structuralPolicy)
                    rememberedProvider =
                        c90.k_2(0, providerState, d3_2::class.java, "value", "getValue()Ljava/lang/Object;", 5)
                    composerImpl.o0(rememberedProvider)
                }
                val itemProvider = rememberedProvider as o80.p_2
                // (dirty shr 9) and 0x70 brings the slot filled from the constant false (bits
                // 13-15) down to bits 4-6, so the u1.y_2 semantics state is rebuilt when either
                // state's slot or that slot tests as changed.
                val semanticsBits = stateBits or ((dirty shr 9) and 0x70)
                val semanticsChanged =
                    (if (((semanticsBits and 0xe) xor 6) > 4 && composerImpl.g(state) || (semanticsBits and 6) == 4) 1 else 0) or
                        (if (((semanticsBits and 0x70) xor 0x30) > 32 && composerImpl.h(false) || (semanticsBits and 0x30) == 32) 1 else 0)
                var rememberedSemantics = composerImpl.R()
                if (semanticsChanged != 0 || rememberedSemantics === empty) {
                    rememberedSemantics = u1.y_2(state)
                    composerImpl.o0(rememberedSemantics)
                }
                val semanticsState = rememberedSemantics as u1.y_2
                // The coroutine scope has no key: it is built only when nothing is remembered and
                // reused on every later pass.
                var rememberedScope = composerImpl.R()
                if (rememberedScope === empty) {
                    rememberedScope = r2.i_2.p(kotlin.coroutines.g.a, composerImpl)
                    composerImpl.o0(rememberedScope)
                }
                val scope = rememberedScope as CoroutineScope
                val graphicsContext = composerImpl.k(m1_2.g) as m3.d0_2
                // v1.p1_2.a is passed as prefetch strategy only when the m1_2.v local reads false;
                // otherwise the policy gets null.
                val prefetchStrategy: o1_2? = if (!(composerImpl.k(m1_2.v) as Boolean)) v1.p1_2.a else null
                // policyBits gathers the slots the measure policy depends on: dirty bits 4-18
                // (state, layoutState, contentPadding and the two constant slots),
                // horizontalAlignment moved from dirty1 bits 1-3 up to bits 19-21, and
                // verticalArrangement moved from bits 28-30 down to bits 22-24.
                val policyBits = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val stateChanged =
                    ((policyBits and 0x70) xor 0x30) > 32 && composerImpl.g(state) || (policyBits and 0x30) == 32
                // These use the non-short-circuit Boolean or, so every operand is evaluated on
                // each pass even after one is already true, and the trailing g(graphicsContext)
                // call runs every time.
                val inputsChanged =
                    (((policyBits and 0x380) xor 0x180) > 256 && composerImpl.g(layoutState) || (policyBits and 0x180) == 256) or
                        stateChanged or
                        (((policyBits and 0x1c00) xor 0xc00) > 2048 && composerImpl.g(contentPadding) || (policyBits and 0xc00) == 2048) or
                        (((0xe000 and policyBits) xor 0x6000) > 16384 && composerImpl.h(false) || (policyBits and 0x6000) == 16384) or
                        (((0x70000 and policyBits) xor 0x30000) > 131072 && composerImpl.h(true) || (policyBits and 0x30000) == 131072) or
                        (((policyBits and 0x380000) xor 0x180000) > 1048576 && composerImpl.g(horizontalAlignment) || (policyBits and 0x180000) == 1048576)
                val policyChanged =
                    (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.g(verticalArrangement) || (policyBits and 0xc00000) == 8388608) or
                        inputsChanged or
                        composerImpl.g(graphicsContext)
                var rememberedPolicy = composerImpl.R()
                if (policyChanged || rememberedPolicy === empty) {
                    rememberedPolicy = u1.l_2(
                        state, contentPadding, itemProvider, layoutState, verticalArrangement, horizontalAlignment,
                        scope, graphicsContext, prefetchStrategy
                    )
                    composerImpl.o0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as m0_2
                val orientation = n1.s2_2.Vertical
                val scrollModifier: f3.r_2
                // With scrolling enabled, a u1.d_2 behavior is remembered per state and turned
                // into scrollModifier by v1.p_2.m with state.n; with scrolling disabled, f3.o_2.b
                // is used.
                if (scrollEnabled) {
                    composerImpl.d0(27281635)
                    val behaviorChanged = ((stateBits xor 6) > 4 && composerImpl.g(state)) || (shifted and 6) == 4
                    var rememberedBehavior = composerImpl.R()
                    if (behaviorChanged || rememberedBehavior === empty) {
                        rememberedBehavior = u1.d_2(state)
                        composerImpl.o0(rememberedBehavior)
                    }
                    scrollModifier = v1.p_2.m(rememberedBehavior as u1.d_2, state.n, orientation)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(27577840)
                    composerImpl.q(false)
                    scrollModifier = f3.o_2.b
                }
                // Order of the chain: the caller's modifier, then state.k and state.l, then
                // v1.p_2.n, then scrollModifier and state.m.k, all passed to m_2.q with
                // overscrollEffect, flingBehavior and state.f; reordering changes which modifier
                // wraps which.
                v1.p_2.a(
                    itemProvider,
                    m_2.q(
                        v1.p_2.n(modifier.then(state.k).then(state.l), itemProvider, semanticsState, orientation, scrollEnabled)
                            .then(scrollModifier).then(state.m.k),
                        state, orientation, overscrollEffect, scrollEnabled, flingBehavior, state.f, null
                    ),
                    state.o, measurePolicy, composerImpl, 0
                )
            } else {
                composerImpl.X()
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = rt.f_2(
                    modifier, state, layoutState, contentPadding, flingBehavior, scrollEnabled, overscrollEffect,
                    verticalArrangement, horizontalAlignment, content, changed, changed1
                )
            }
        }

        /**
         * Screen driven by the wq.w_2 view model's state: wq.r_2.a shows s0_2.e, wq.s_2.a shows
         * j4.a, a wq.t_2 shows b3_2.a with its fields, and any other value throws. defaults marks
         * which optional arguments take built-in values: 2 for onDismiss, 0x10 onBack, 0x40
         * enabled (false), 0x80 onEvent, 0x200 onTaskShown and 0x400 onGateShown.
         */
        @JvmStatic
        fun MandirGateScreen(
            viewModel: wq.w_2?,
            onDismiss: Function0<Unit>?,
            onItemClick: Function1<Any?, Unit>?,
            onItemAction: Function1<Any?, Unit>?,
            onBack: Function0<Unit>?,
            onRetry: Function0<Unit>?,
            enabled: Boolean,
            onEvent: Function1<Any?, Unit>?,
            navigation: j80.m_2?,
            onTaskShown: Function1<Any?, Unit>?,
            onGateShown: Function1<Any?, Unit>?,
            composer: r2.o_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.f0(-1143390837)
            val dismissDefault = defaults and 2
            // viewModel's slot is always set to 2, and onItemClick and onItemAction are always
            // compared with i regardless of changed. With onDismiss defaulted, 0x32 sets
            // viewModel's 2 and the full onDismiss slot (48) without comparing.
            val dirty = (if (dismissDefault != 0) changed or 0x32 else changed or 2 or (if (composerImpl.i(onDismiss)) 32 else 16)) or
                (if (composerImpl.i(onItemClick)) 256 else 128) or
                (if (composerImpl.i(onItemAction)) 2048 else 1024)
            val backDefault = defaults and 0x10
            val dirtyBack: Int
            var backCallback: Function0<Unit>?
            if (backDefault != 0) {
                dirtyBack = dirty or 0x6000
                backCallback = onBack
            } else {
                backCallback = onBack
                dirtyBack = dirty or (if (composerImpl.i(onBack)) 16384 else 8192)
            }
            var dirtyFlags = dirtyBack or (if (composerImpl.i(onRetry)) 131072 else 65536)
            val enabledDefault = defaults and 0x40
            var enabledValue = enabled
            if (enabledDefault != 0) {
                dirtyFlags = dirtyFlags or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirtyFlags = dirtyFlags or (if (composerImpl.h(enabled)) 1048576 else 524288)
            }
            val eventDefault = defaults and 0x80
            var eventCallback: Function1<Any?, Unit>?
            if (eventDefault != 0) {
                dirtyFlags = dirtyFlags or 0xc00000
                eventCallback = onEvent
            } else if ((changed and 0xc00000) == 0) {
                eventCallback = onEvent
                dirtyFlags = dirtyFlags or (if (composerImpl.i(onEvent)) 8388608 else 4194304)
            } else {
                eventCallback = onEvent
            }
            var dirtyAll = dirtyFlags or (if (composerImpl.i(navigation)) 67108864 else 33554432)
            val taskDefault = defaults and 0x200
            var taskCallback: Function1<Any?, Unit>?
            if (taskDefault != 0) {
                dirtyAll = dirtyAll or 0x30000000
                taskCallback = onTaskShown
            } else {
                taskCallback = onTaskShown
                if ((changed and 0x30000000) == 0) {
                    dirtyAll = dirtyAll or (if (composerImpl.i(onTaskShown)) 536870912 else 268435456)
                }
            }
            val gateDefault = defaults and 0x400
            val dirty1: Int
            if (gateDefault != 0) {
                // A defaulted onGateShown sets dirty1 to 6, whose low bits (6 and 3 = 2) match the
                // value U's test looks for.
                dirty1 = 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.i(onGateShown)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            var dismissCallback: Function0<Unit>?
            var gateCallback: Function1<Any?, Unit>?
            var resolvedViewModel: wq.w_2?
            if (composerImpl.U(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
                composerImpl.Z()
                val empty = n_2.a
                val dirtyResolved: Int
                // With bit 0 of changed set and D() false, the arguments are used exactly as
                // passed, viewModel included, after X(). Otherwise the view model is looked up
                // from the owner returned by j7.a_2.a through a.a_2.a0 and b_2.q0, replacing the
                // viewModel argument, and each defaulted callback is built once and remembered.
                if ((changed and 1) != 0 && !composerImpl.D()) {
                    composerImpl.X()
                    resolvedViewModel = viewModel
                    dismissCallback = onDismiss
                    gateCallback = onGateShown
                    // Clears viewModel's slot (bits 1-3) from the flags used for the rest of the
                    // pass.
                    dirtyResolved = dirtyAll and 0xe.inv()
                } else {
                    val owner = j7.a_2.a(composerImpl)
                    if (owner == null) {
                        // No owner available fails with IllegalStateException instead of
                        // continuing without a view model.
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val extras = a.a_2.a0(owner)
                    val koinScope = lc0.c_2.a(composerImpl)
                    resolvedViewModel = android.support.v4.media.session.b_2.q0(
                        Reflection.getOrCreateKotlinClass(wq.w_2::class.java),
                        owner.getViewModelStore(), null, extras, koinScope, null
                    ) as wq.w_2
                    dirtyResolved = dirtyAll and 0xe.inv()
                    if (dismissDefault != 0) {
                        var created = composerImpl.R()
                        if (created === empty) {
                            created = gn.b_2(20)
                            composerImpl.o0(created)
                        }
                        dismissCallback = created as Function0<Unit>
                    } else {
                        dismissCallback = onDismiss
                    }
                    if (backDefault != 0) {
                        var created = composerImpl.R()
                        if (created === empty) {
                            created = gn.b_2(21)
                            composerImpl.o0(created)
                        }
                        backCallback = created as Function0<Unit>
                    }
                    if (enabledDefault != 0) {
                        enabledValue = false
                    }
                    if (eventDefault != 0) {
                        var created = composerImpl.R()
                        if (created === empty) {
                            created = x3_2(29)
                            composerImpl.o0(created)
                        }
                        eventCallback = created as Function1<Any?, Unit>
                    }
                    if (taskDefault != 0) {
                        var created = composerImpl.R()
                        if (created === empty) {
                            created = c3_2(0)
                            composerImpl.o0(created)
                        }
                        taskCallback = created as Function1<Any?, Unit>
                    }
                    if (gateDefault != 0) {
                        var created = composerImpl.R()
                        if (created === empty) {
                            created = c3_2(1)
                            composerImpl.o0(created)
                        }
                        gateCallback = created as Function1<Any?, Unit>
                    } else {
                        gateCallback = onGateShown
                    }
                }
                composerImpl.r()
                // resolvedViewModel is assigned on both branches above, so the !! does not throw
                // here.
                val activeViewModel = resolvedViewModel!!
                val uiState = r2.i_2.n(activeViewModel.c, composerImpl, 0)
                val currentState = uiState.value as wq.u_2
                // The state effect (a2.f2_2 over taskCallback, gateCallback and uiState) is
                // rebuilt when g(uiState) is true, when onTaskShown's slot reads 4 (0x70000000 and
                // dirtyResolved equal to 536870912), or when onGateShown's slot in dirty1 reads 4.
                // It is passed with currentState to r2.i_2.h.
                val stateEffectChanged = composerImpl.g(uiState) or
                    ((0x70000000 and dirtyResolved) == 536870912) or
                    ((dirty1 and 0xe) == 4)
                var stateEffect = composerImpl.R()
                if (stateEffectChanged || stateEffect === empty) {
                    stateEffect = a2.f2_2(taskCallback, gateCallback, uiState, null, 25)
                    composerImpl.o0(stateEffect)
                }
                r2.i_2.h(currentState, stateEffect as Function2<Any?, Any?, Any?>, composerImpl)
                var rememberedOverlay = composerImpl.R()
                if (rememberedOverlay === empty) {
                    rememberedOverlay = r2.i_2.y(false)
                    composerImpl.o0(rememberedOverlay)
                }
                val showOverlay = rememberedOverlay as r2.z0_2
                val latestState = uiState.value as wq.u_2
                val loadingState = wq.r_2.a
                // The first time the state is something other than wq.r_2.a while
                // activeViewModel.d is false, d is set to true and showOverlay becomes true.
                // Because d is stored on the view model, this block does not run again while d
                // stays true, even for a new composition using the same instance.
                if (latestState != loadingState && !activeViewModel.d) {
                    activeViewModel.d = true
                    showOverlay.value = true
                }
                val stateForOverlay = uiState.value as wq.u_2
                val overlayVisible = showOverlay.value as Boolean
                val overlayStateChanged = composerImpl.g(uiState)
                var overlayEffect = composerImpl.R()
                if (overlayStateChanged || overlayEffect === empty) {
                    overlayEffect = v4_2(uiState, showOverlay, null, 5)
                    composerImpl.o0(overlayEffect)
                }
                // The overlay effect from v4_2 over uiState and showOverlay is passed to r2.i_2.g
                // with the state and the overlay flag; it is rebuilt only when g(uiState) is true
                // or nothing is remembered.
                r2.i_2.g(stateForOverlay, overlayVisible, overlayEffect as Function2<Any?, Any?, Any?>, composerImpl)
                val boxModifier = m2.d(f3.o_2.b, 1.0f)
                val boxPolicy = q_2.d(f3.c_2.a, false)
                val stateHolder: d3_2 = uiState
                val boxHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.m()
                val boxMaterialized = f3.a_2.c(boxModifier, composerImpl)
                val nodeFactory = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(boxPolicy, g4.i_2.f, composerImpl)
                r2.i_2.J(boxLocals, g4.i_2.e, composerImpl)
                r2.i_2.w(composerImpl, boxHash, g4.i_2.g_2)
                r2.i_2.F(composerImpl, g4.i_2.h_2)
                r2.i_2.J(boxMaterialized, g4.i_2.d, composerImpl)
                val shownState = stateHolder.value as wq.u_2
                if (shownState == loadingState) {
                    composerImpl.d0(-344000382)
                    // (dirtyResolved shr 12) and 0xe moves onBack's slot (bits 13-15) down to bits
                    // 1-3 for s0_2.e's first argument.
                    s0_2.e(backCallback, null, false, null, composerImpl, (dirtyResolved shr 12) and 0xe, 14)
                    composerImpl.q(false)
                } else if (shownState == wq.s_2.a) {
                    composerImpl.d0(-343997006)
                    j4.a(
                        null, dismissCallback, onItemClick, onItemAction, backCallback, onRetry, enabledValue,
                        eventCallback, navigation, composerImpl, 0xffffff0 and dirtyResolved
                    )
                    composerImpl.q(false)
                } else {
                    if (shownState !is wq.t_2) {
                        // Any state other than the three handled ones is turned into the exception
                        // from r1_2.t and thrown.
                        throw r1_2.t(composerImpl, -344000539, false)
                    }
                    composerImpl.d0(-2073427984)
                    val task = stateHolder.value as wq.t_2
                    b3_2.a(
                        task.a, task.b, task.c, task.e, task.f, task.g, null, dismissCallback, onItemClick,
                        onItemAction, backCallback, onRetry, enabledValue, eventCallback, navigation, composerImpl,
                        (dirtyResolved shl 18) and 0x7fc00000, (dirtyResolved shr 12) and 0xfffe
                    )
                    composerImpl.q(false)
                }
                // Emitted after the state content inside the same box node, so when showOverlay is
                // true the s0_2.e call appears a second time after whatever the state branch drew.
                if (showOverlay.value as Boolean) {
                    composerImpl.d0(-2072367288)
                    s0_2.e(backCallback, null, false, null, composerImpl, (dirtyResolved shr 12) and 0xe, 14)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-2072297135)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
            } else {
                // When skipped, the arguments as passed are what the restart lambda receives.
                composerImpl.X()
                resolvedViewModel = viewModel
                dismissCallback = onDismiss
                gateCallback = onGateShown
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = gq.d3_2(
                    resolvedViewModel, dismissCallback, onItemClick, onItemAction, backCallback, onRetry,
                    enabledValue, eventCallback, navigation, taskCallback, gateCallback, changed, changed1, defaults
                )
            }
        }

        /**
         * Draws one media tile: a box sized from width and height, or from the media's own aspect
         * ratio when isRive is true and the scale type is fit-width, shaped by cornerRadius,
         * optionally bordered and clickable, and holding rm.s_2.a for the url.
         */
        @JvmStatic
        fun MediaItem(
            media: um.j_2,
            border: rm.o_2?,
            width: e5.f_2?,
            height: Float,
            cornerRadius: Float,
            onClick: Function0<Unit>,
            composer: r2.o_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.f0(628504167)
            // media, border, height, cornerRadius and onClick are always compared, and width only
            // when changed leaves bits 7-8 clear. The skip test compares dirty and 0x12493 with
            // 74898 (0x12492), the lower value bit of all six slots with bit 0 clear.
            val dirty0 = (if (composerImpl.g(media)) 4 else 2) or changed or (if (composerImpl.g(border)) 32 else 16)
            val dirty = (if ((changed and 0x180) == 0) dirty0 or (if (composerImpl.g(width)) 256 else 128) else dirty0) or
                (if (composerImpl.d(height)) 2048 else 1024) or
                (if (composerImpl.d(cornerRadius)) 16384 else 8192) or
                (if (composerImpl.i(onClick)) 131072 else 65536)
            if (composerImpl.U(dirty and 1, (0x12493 and dirty) != 74898)) {
                val type = media.a
                val scaleType = media.c
                val url = media.b
                // isRive comes from v_2.o on media.a with rive or from v_2.n on url with .riv,
                // both passed true; a null url only skips the second check.
                val isRive = kotlin.text.v_2.o(type, "rive", true) || (url != null && kotlin.text.v_2.n(url, ".riv", true))
                val fitWidth = scaleType == "fit-width"
                val mediaWidth = media.e
                var aspectRatio: Float? = null
                val widthValue: Float? = if (mediaWidth != null) mediaWidth.toFloat() else null
                val mediaHeight = media.d
                val heightValue: Float? = if (mediaHeight != null) mediaHeight.toFloat() else null
                // An aspect ratio is used only when isRive is true, the scale type is fit-width,
                // both dimensions are present and the height is above 0. Example: width 1080 and
                // height 1920 give 0.5625; a missing or zero height falls back to the sizing
                // below.
                if (isRive && fitWidth && widthValue != null && heightValue != null && heightValue > 0.0f) {
                    aspectRatio = widthValue / heightValue
                }
                val base = f3.o_2.b
                val sizeModifier: f3.r_2
                if (aspectRatio != null) {
                    val fillWidth = m2.f(base, 1.0f)
                    sizeModifier = m2.j(r1.e_2.h(aspectRatio, fillWidth, false), height, 0.0f, 2)
                } else {
                    // Without a ratio, the given width (m2.t with width.a) is used when present,
                    // otherwise m2.f with 1.0; height is applied through m2.h in both cases.
                    sizeModifier = if (width != null) m2.h(m2.t(base, width.a), height) else m2.h(m2.f(base, 1.0f), height)
                }
                val borderModifier: f3.r_2
                if (border != null) {
                    val style = border.b
                    val borderWidth = border.e
                    // A border is drawn only when border.e is positive and style.c is above 0; a
                    // null style counts as 0, so style is non-null inside this branch. The color
                    // is the first entry of style.b through parseHexColor, combined with style.c
                    // by w_2.c, or w_2.g when there is no entry; a first entry that is not a
                    // String fails the cast.
                    if (borderWidth > 0 && (if (style != null) style.c else 0.0f) > 0.0f) {
                        val borderWidthValue = borderWidth.toFloat()
                        val borderColor: Long
                        if (style == null) {
                            borderColor = w_2.g
                        } else {
                            val colors = style.b
                            if (colors != null) {
                                val firstColor = colors.firstOrNull() as String?
                                if (firstColor != null) {
                                    borderColor = w_2.c(parseHexColor(firstColor), style.c)
                                } else {
                                    borderColor = w_2.g
                                }
                            } else {
                                borderColor = w_2.g
                            }
                        }
                        borderModifier = m_2.i(base, borderWidthValue, borderColor, z1.h.b(cornerRadius))
                    } else {
                        borderModifier = base
                    }
                } else {
                    borderModifier = base
                }
                val clickModifier: f3.r_2
                // Clicks are attached only when media.f is non-null; otherwise this tile never
                // invokes onClick. The handler is rebuilt when onClick's slot reads 4, that is
                // when dirty and 0x70000 equals 131072.
                if (media.f != null) {
                    composerImpl.d0(-1597842394)
                    val clickChanged = (dirty and 0x70000) == 131072
                    var clickHandler = composerImpl.R()
                    if (clickChanged || clickHandler === n_2.a) {
                        clickHandler = ls.t_2(26, onClick)
                        composerImpl.o0(clickHandler)
                    }
                    clickModifier = rm.s_2.C(base, null, false, clickHandler as Function0<Unit>, composerImpl, 6, 15)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-1597841233)
                    composerImpl.q(false)
                    clickModifier = base
                }
                // Scale type mapping: fit gives e4.l_2.b, fit-width gives e4.l_2.d, and anything
                // else, null included, gives e4.l_2.a.
                val contentScale = if (scaleType == "fit") e4.l_2.b
                else if (scaleType == "fit-width") e4.l_2.d else e4.l_2.a
                // Modifier order is size, then j3.g.c with the corner shape, then border, then
                // click.
                val boxModifier = j3.g.c(sizeModifier, z1.h.b(cornerRadius)).then(borderModifier).then(clickModifier)
                val boxPolicy = q_2.d(f3.c_2.a, false)
                val boxHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.m()
                val boxMaterialized = f3.a_2.c(boxModifier, composerImpl)
                val nodeFactory = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(boxPolicy, g4.i_2.f, composerImpl)
                r2.i_2.J(boxLocals, g4.i_2.e, composerImpl)
                r2.i_2.w(composerImpl, boxHash, g4.i_2.g_2)
                r2.i_2.F(composerImpl, g4.i_2.h_2)
                r2.i_2.J(boxMaterialized, g4.i_2.d, composerImpl)
                // A null url leaves the box empty but still sized, bordered and clickable.
                if (url == null) {
                    composerImpl.d0(988669947)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(988669948)
                    rm.s_2.a(url, media.a, r1.t_2.a.a(base), contentScale, composerImpl, 0, 0)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = um.s_2(media, border, width, height, cornerRadius, onClick, changed)
            }
        }

        /**
         * Grid tile for one media entry: the box keeps the media's width-to-height ratio, takes
         * media.i as corner radius (16 when null), is backed by media.h's color, and shows
         * kc.k_2.a for media.b, with media.g used both as the image description and as an optional
         * label.
         */
        @JvmStatic
        fun MediaGridItem(
            media: um.j_2,
            modifier: f3.r_2,
            onClick: Function0<Unit>,
            composer: r2.o_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.f0(-1697328943)
            val dirty0 = changed or (if (composerImpl.g(media)) 4 else 2)
            val modifierChanged = composerImpl.g(modifier)
            val defaultRadius = 16
            val dirty = dirty0 or (if (modifierChanged) 32 else 16) or (if (composerImpl.i(onClick)) 256 else 128)
            if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                val radius = media.i
                val cornerRadius: Float = if (radius != null) radius.toFloat() else defaultRadius.toFloat()
                // The background uses the media's color, or w_2.g when it is missing or invalid.
                val backgroundColor = parseHexColor(media.h)
                val mediaWidth = media.e
                val mediaHeight = media.d
                // The ratio is e / d when both are set and d is above 0, else 1.0. Example: 300 by
                // 200 gives 1.5, and a height of 0 gives 1.0.
                val imageModifier = m_2.g(
                    j3.g.c(
                        r1.e_2.h(
                            if (mediaWidth != null && mediaHeight != null && mediaHeight > 0)
                                mediaWidth.toFloat() / mediaHeight else 1.0f,
                            modifier,
                            false
                        ),
                        z1.h.b(cornerRadius)
                    ),
                    backgroundColor,
                    g0_2.b
                )
                val target = media.f
                var clickModifier: f3.r_2 = f3.o_2.b
                val empty = n_2.a
                val base: f3.r_2
                // A single q(false) after the if closes whichever group d0 opened, so both
                // branches must keep exactly one d0. base is the f3.o_2.b value that clickModifier
                // starts with in both branches, and the image and label modifiers build on it.
                if (target != null) {
                    composerImpl.d0(954486000)
                    // The remembered handler is rebuilt when onClick's slot (bits 7-9) reads 4,
                    // that is when i(onClick) returned true.
                    val clickChanged = (dirty and 0x380) == 256
                    var clickHandler = composerImpl.R()
                    if (clickChanged || clickHandler === empty) {
                        clickHandler = ls.t_2(27, onClick)
                        composerImpl.o0(clickHandler)
                    }
                    base = clickModifier
                    clickModifier = rm.s_2.C(base, null, false, clickHandler as Function0<Unit>, composerImpl, 6, 15)
                } else {
                    base = clickModifier
                    composerImpl.d0(954487161)
                }
                composerImpl.q(false)
                val boxModifier = imageModifier.then(clickModifier)
                val boxPolicy = q_2.d(f3.c_2.a, false)
                val boxHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.m()
                val boxMaterialized = f3.a_2.c(boxModifier, composerImpl)
                val nodeFactory = g4.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(boxPolicy, g4.i_2.f, composerImpl)
                r2.i_2.J(boxLocals, g4.i_2.e, composerImpl)
                r2.i_2.w(composerImpl, boxHash, g4.i_2.g_2)
                r2.i_2.F(composerImpl, g4.i_2.h_2)
                r2.i_2.J(boxMaterialized, g4.i_2.d, composerImpl)
                val imageUrl = media.b
                val description = media.g
                val boxScope = r1.t_2.a
                kc.k_2.a(
                    imageUrl, description, t1_2.k(boxScope.a(base), "common_media_grid_item_image"), null, null,
                    e4.l_2.a, null, composerImpl, 1572864, 1976
                )
                val label = media.g
                // The same media.g that describes the image is shown as a label, aligned with
                // f3.c_2.e and colored w_2.d; when it is null no label is drawn.
                if (label == null) {
                    composerImpl.d0(1234113402)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(1234113403)
                    val labelColor = w_2.d
                    val labelModifier = t1_2.k(boxScope.b(base, f3.c_2.e), "common_media_grid_item_label")
                    var labelLayout = composerImpl.R()
                    if (labelLayout === empty) {
                        labelLayout = w0(24)
                        composerImpl.o0(labelLayout)
                    }
                    gb0.c_2.f(
                        label, null, labelLayout as Function1<Any?, Unit>, labelModifier, labelColor, null, 0, false,
                        0, 0, null, composerImpl, 24960, 0, 2018
                    )
                    composerImpl.q(false)
                }
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = pr.e_2(changed, 13, media, modifier, onClick)
            }
        }

        /**
         * Shows nudge.b through i1.x_2.c, driven by a remembered Boolean state that starts true
         * and is handed, with nudge, to the ax.a0_2 effect. A null or blank message draws nothing.
         */
        @JvmStatic
        fun NudgeBanner(nudge: a0_2, modifier: f3.r_2, composer: r2.o_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.f0(1554655774)
            val dirty = (if (composerImpl.g(nudge)) 4 else 2) or changed or (if (composerImpl.g(modifier)) 32 else 16)
            if (composerImpl.U(dirty and 1, (dirty and 0x13) != 18)) {
                var message = nudge.b
                // A blank message is treated the same as a missing one.
                if (message != null && message.isBlank()) {
                    message = null
                }
                if (message != null) {
                    var rememberedVisible = composerImpl.R()
                    val empty = n_2.a
                    if (rememberedVisible === empty) {
                        rememberedVisible = r2.i_2.y(true)
                        composerImpl.o0(rememberedVisible)
                    }
                    val visible = rememberedVisible as r2.z0_2
                    var hideEffect = composerImpl.R()
                    if (hideEffect === empty) {
                        hideEffect = ax.a0_2(visible, null, 23)
                        composerImpl.o0(hideEffect)
                    }
                    r2.i_2.h(nudge, hideEffect as Function2<Any?, Any?, Any?>, composerImpl)
                    i1.x_2.c(
                        visible.value as Boolean, modifier, i1.o0_2.e(null, 3), i1.o0_2.g(null, 3), null,
                        z2.e_2.d(664491254, w2_2(27, nudge, message), composerImpl), composerImpl,
                        (dirty and 0x70) or 0x30d80, 16
                    )
                } else {
                    // With no message the function returns early and stores r0 with last argument
                    // 0 instead of 1; that argument is the only difference between the two restart
                    // lambdas.
                    val restartScope = composerImpl.v()
                    if (restartScope != null) {
                        restartScope.d = r0(nudge, modifier, changed, 0)
                    }
                    return
                }
            } else {
                composerImpl.X()
            }
            val restartScope = composerImpl.v()
            if (restartScope == null) {
                return
            }
            restartScope.d = r0(nudge, modifier, changed, 1)
        }

        /**
         * Builds a JSON string with keys name, store_id, sku, order_id, price and streaming_time,
         * each passed to yi.f0_2.f in that order. A missing value is written as an empty string,
         * so every key is always present. streaming_time is read from the stream_start_time
         * metadata key, and a null stream.k is treated as an empty map.
         */
        @JvmStatic
        fun buildStreamDetailsJson(stream: gn.s_2): String {
            var metadata = stream.k
            if (metadata == null) {
                metadata = emptyMap()
            }
            val builder = c0_2()
            val details = stream.d
            var skus: String? = null
            val name: String? = if (details != null) details.c else null
            yi.f0_2.f(builder, "name", name ?: "")
            val storeId = readString("store_id", metadata)
            yi.f0_2.f(builder, "store_id", storeId ?: "")
            // sku is read only when the metadata value is a JsonArray. Elements that are not
            // z90.g0_2, or are z90.y_2, are skipped, and the rest are joined with commas without
            // blank filtering. Example: A, y_2, B gives A,B; an array with nothing usable gives an
            // empty string.
            val skuArray = metadata["sku"] as? kotlinx.serialization.json.JsonArray
            if (skuArray != null) {
                var values: ArrayList<String>? = ArrayList()
                for (element in skuArray.a) {
                    var primitive = element as? z90.g0_2
                    val value: String?
                    if (primitive != null) {
                        if (primitive == z90.y_2) {
                            primitive = null
                        }
                        value = if (primitive != null) primitive.a() else null
                    } else {
                        value = null
                    }
                    if (value != null) {
                        values!!.add(value)
                    }
                }
                if (values!!.isEmpty()) {
                    values = null
                }
                if (values != null) {
                    skus = values.joinToString(",")
                }
            }
            yi.f0_2.f(builder, "sku", skus ?: "")
            val orderId = readString("order_id", metadata)
            yi.f0_2.f(builder, "order_id", orderId ?: "")
            val price = readString("price", metadata)
            yi.f0_2.f(builder, "price", price ?: "")
            val startTime = readString("stream_start_time", metadata)
            yi.f0_2.f(builder, "streaming_time", startTime ?: "")
            return builder.a().toString()
        }

        /**
         * Builds event properties from stream metadata. event_id, is_live and token are added only
         * when readString finds non-blank text. LIVE_STATUS prefers the metadata's live_status and
         * falls back to the liveStatus argument unless blank. Example: no cta gives
         * CTA_REDIRECT_SCREEN None and no CTA_TYPE; a reminder cta gives Set_Reminder and None;
         * any other cta gives Join_Now and Live.
         */
        @JvmStatic
        fun buildEventProperties(stream: gn.s_2, liveStatus: String?): w70.h {
            var metadata = stream.k
            val cta = stream.g
            if (metadata == null) {
                metadata = emptyMap()
            }
            val properties = w70.h()
            val eventId = readString("event_id", metadata)
            if (eventId != null) {
                properties.put(EventProperty.ELEMENT_ID, eventId)
            }
            val isLive = readString("is_live", metadata)
            if (isLive != null) {
                properties.put(EventProperty.IS_LIVE, isLive)
            }
            val token = readString("token", metadata)
            if (token != null) {
                properties.put(EventProperty.TOKEN_NUMBER, token)
            }
            var status = readString("live_status", metadata)
            if (status == null) {
                if (liveStatus != null) {
                    status = if (liveStatus.isBlank()) null else liveStatus
                } else {
                    status = null
                }
            }
            if (status != null) {
                properties.put(EventProperty.LIVE_STATUS, status)
            }
            val ctaType = if (cta != null) cta.c else null
            // rn.a_2.a receives null when cta is null; isReminder is computed in every case but
            // only affects output when cta is present.
            val isReminder = rn.a_2.a(ctaType) == rn.b_2.SET_REMINDER
            if (cta != null) {
                properties.put(EventProperty.CTA_TYPE, if (isReminder) "Set_Reminder" else "Join_Now")
            }
            // CTA_REDIRECT_SCREEN is written on every call, unlike CTA_TYPE.
            properties.put(EventProperty.CTA_REDIRECT_SCREEN, if (cta != null && !isReminder) "Live" else "None")
            return properties.b()
        }

        /**
         * Walks an n90 tree depth-first and adds each n90.c_2 leaf's a to target in visiting
         * order. f_2 visits every child of a, t_2 its a, b_2 its a and then each entry of b, and
         * p_2 only its b; n90.h and any other type add nothing.
         */
        @JvmStatic
        fun collectLeafValues(target: w70.d_2, node: n90.k_2) {
            if (node is n90.c_2) {
                target.add(node.a)
                return
            }
            if (node is n90.f_2) {
                val children = node.a.iterator()
                while (children.hasNext()) {
                    collectLeafValues(target, children.next() as n90.n_2)
                }
            } else if (node !is n90.h) {
                if (node is n90.t_2) {
                    collectLeafValues(target, node.a)
                    return
                }
                if (node is n90.b_2) {
                    collectLeafValues(target, node.a)
                    for (child in node.b as ArrayList<n90.k_2>) {
                        collectLeafValues(target, child)
                    }
                } else if (node is n90.p_2) {
                    collectLeafValues(target, node.b)
                }
            }
        }

        /**
         * Asks the call from m0() for its body as a ByteReadChannel by passing t60.a_2 with the
         * Kotlin class and, when Reflection.typeOf succeeds, the type. Any Throwable from typeOf
         * is ignored and the type stays null.
         */
        @JvmStatic
        suspend fun readBodyChannel(response: w50.c_2): ByteReadChannel {
            val call = response.m0()
            val bodyClass = Reflection.getOrCreateKotlinClass(ByteReadChannel::class.java)
            var bodyType: o80.v_2? = null
            try {
                bodyType = Reflection.typeOf(ByteReadChannel::class.java)
            } catch (e: Throwable) {
            }
            val body = call.a(t60.a_2(bodyClass, bodyType))
            return body as ByteReadChannel
        }

        /**
         * Reads the body and decodes it to text. The charset comes from the response's content
         * type through z50.i_2.a, and fallbackCharset is used when there is no content type or
         * none resolves from it. The body is requested as r90.k_2 in the same way readBodyChannel
         * requests a channel, then handed with the decoder to a.a_2.Y.
         */
        @JvmStatic
        suspend fun readBodyText(response: w50.c_2, fallbackCharset: Charset): Any? {
            val contentType = z50.x_2.b(response)
            var bodyType: o80.v_2? = null
            val charset: Charset?
            if (contentType != null) {
                charset = z50.i_2.a(contentType)
            } else {
                charset = null
            }
            val decoder = (if (charset != null) charset else fallbackCharset).newDecoder()
            val call = response.m0()
            val bodyClass = Reflection.getOrCreateKotlinClass(r90.k_2::class.java)
            try {
                bodyType = Reflection.typeOf(r90.k_2::class.java)
            } catch (e: Throwable) {
            }
            val body = call.a(t60.a_2(bodyClass, bodyType))
            val source = body as r90.k_2
            return a.a_2.Y(decoder, source)
        }

        /**
         * Calls block directly in two cases: the database is in compatibility mode, open and
         * already in a transaction, or the coroutine context has no q0.a element. Only when that
         * element is present does it go through startTransaction.
         */
        @JvmStatic
        fun runTransactionBlock(
            database: n0_2,
            continuation: Continuation<Any?>,
            block: Function1<Continuation<Any?>, Any?>
        ): Any? {
            if (database.inCompatibilityMode() && database.isOpenInternal && database.inTransaction()) {
                return block.invoke(continuation)
            }
            if (continuation.context.v(q0.a) == null) {
                return block.invoke(continuation)
            }
            return startTransaction(database, continuation, block)
        }

        /**
         * Sets kotlinx.io.pool.size.bytes to 2097152 (2 × 1024 × 1024) only when no value is set,
         * the VM name is Dalvik and the maximum heap is above 10,000,000 bytes; an existing
         * setting is never overwritten. It only has an effect if it runs before that property is
         * first read.
         */
        @JvmStatic
        fun configurePoolSize() {
            if (System.getProperty("kotlinx.io.pool.size.bytes") == null &&
                System.getProperty("java.vm.name") == "Dalvik" &&
                Runtime.getRuntime().maxMemory() > 10000000L
            ) {
                System.setProperty("kotlinx.io.pool.size.bytes", "2097152")
            }
        }

        /**
         * Returns a new ii.d_2 for type 1 and a new ii.i_2 for every other value, 0 and negatives
         * included.
         */
        @JvmStatic
        fun createCornerTreatment(type: Int): ri.b_2 {
            if (type != 0) {
                if (type != 1) {
                    return ii.i_2()
                }
                return ii.d_2()
            }
            return ii.i_2()
        }

        /**
         * Creates an instance through the class's declared no-argument constructor. A missing or
         * non-public constructor, InstantiationException (for example on an abstract class) and
         * IllegalAccessException all become RuntimeException naming the class. An exception thrown
         * by the constructor itself arrives as InvocationTargetException and is not caught here.
         * The result must be an i1_2 or the cast throws ClassCastException.
         */
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): i1_2 {
            val declaredConstructor: Constructor<*>
            try {
                declaredConstructor = modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
            if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            try {
                val instance = declaredConstructor.newInstance()
                return instance as i1_2
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        /**
         * Picks the font closest to a style: style and 1 asks for weight 700 instead of 400, and
         * style and 2 asks for italic. Score is twice the weight distance plus 1 for an italic
         * mismatch; the lowest wins and ties keep the earlier font. Example: style 3 over fonts
         * 400 italic (600), 700 upright (1) and 600 italic (200) picks 700 upright. An empty array
         * returns null.
         */
        @JvmStatic
        fun findClosestFont(fonts: Array<d6.i_2>, style: Int): d6.i_2? {
            val weight = if ((style and 1) == 0) 400 else 700
            val italic = (style and 2) != 0
            var best: d6.i_2? = null
            var bestScore = Int.MAX_VALUE
            for (font in fonts) {
                val score = Math.abs(font.c - weight) * 2 + (if (font.d == italic) 0 else 1)
                if (best == null || bestScore > score) {
                    best = font
                    bestScore = score
                }
            }
            return best
        }
    }
}

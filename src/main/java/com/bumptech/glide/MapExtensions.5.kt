/*
 * Gathers unrelated static helpers on the companion of an abstract class whose subclasses must
 * supply applyFlag: handler creation, hex colour parsing, mapping a story network object to its
 * domain form, vector math on packed Long values, trie building, byte and typed-stream decoding, a
 * cached vector icon and a redirect-following fetch. The helpers do not call each other, except
 * that buildTrie drives the recursive populateTrie, vectorLength reuses dotProduct, and
 * fetchFollowingRedirects loops over hops through a single recording wrapper. The only shared
 * state is two nullable icon fields in the companion; the chevronRightIcon getter fills one on
 * first access and returns it afterwards.
 */
package com.bumptech.glide

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.DataInputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlin.math.sqrt
import app.stories.network.StoryPostDto
import app.reaction.type.MediaType
import app.reaction.type.ReactionBurstType
import app.reaction.type.StoryAttachment
import app.reaction.type.StoryCta
import app.reaction.type.StoryIcon
import app.reaction.type.StoryPost
import app.reaction.type.StoryReactionCount
import app.reaction.type.StoryShare
import app.ui.MessageHandler
import wiring.TrieNode

/**
 * Static helpers for colour parsing, vector math, trie building, typed value reading,
 * a redirect-following fetch and a chevron icon.
 */
abstract class MapExtensions {

    /** Hook for subclasses; does nothing by default. */
    open fun onFlagChanged(flag: Boolean) {}

    abstract fun applyFlag(flag: Boolean)

    companion object {
        // Set by the chevronRightIcon getter on its first access and returned by it afterwards.
        // @JvmField makes it a plain static field, so other code can read it or overwrite it
        // directly.
        @JvmField
        var cachedChevronRightIcon: t3.f_2? = null

        @JvmField
        var cachedIcon: t3.f_2? = null

        // Returns a Handler for the given looper. On API 28 and above it delegates to ac.f_2.c.
        // Below that it reflectively calls the Handler constructor taking a Looper, a Callback and
        // a boolean, passing a null callback and true. If that reflective call cannot be made, it
        // falls back to the ordinary Handler(looper).
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return ac.f_2.c(looper)
            }

            // Access, instantiation and missing-constructor failures are swallowed, so control
            // reaches the plain constructor at the end of the method.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
                return constructor.newInstance(looper, null, true)
            } catch (ignored: IllegalAccessException) {
                // ignored; fall back to sync constructor.
            } catch (ignored: InstantiationException) {
                // ignored
            } catch (ignored: NoSuchMethodException) {
                // ignored; asynchronous constructor not available.
            } catch (e: InvocationTargetException) {
                // Unwraps the constructor's own failure so callers see the real exception.
                // RuntimeExceptions and Errors are rethrown unchanged, and any other cause is
                // wrapped in a RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            return Handler(looper)
        }

        /**
         * Maps a hex string like `"#RRGGBB"` or `"#AARRGGBB"` (the `#` is optional) to a packed colour value.
         * Returns [m3.w_2.g] when the string is not valid hex.
         */
        @JvmStatic
        fun parseHexColor(hexString: String): Long {
            // Strips only a single leading '#'. Any character that is not hex makes toLongOrNull
            // return null, which takes the early return.
            val clean = hexString.removePrefix("#")
            // Only a 6-character string gets opaque alpha: "FF0000" parses to 0xFF0000 and becomes
            // 0xFFFF0000. An 8-character string keeps its own alpha byte, and any other length is
            // passed on as parsed, with no alpha added.
            val raw = clean.toLongOrNull(16) ?: return m3.w_2.g
            // If the string is 6-char (RGB only), set the alpha channel to 0xFF.
            return if (clean.length == 6) m3.g0_2.e(0xFF000000L or raw)
            else m3.g0_2.e(raw)
        }

        /**
         * Translates a network [StoryPostDto] into a domain [StoryPost].
         *
         * Returns `null` when [StoryPostDto.postId] is blank.
         */
        @JvmStatic
        fun StoryPostDto.toEntity(): StoryPost? {
            // A blank postId drops the whole post, even when every other field is present.
            if (postId.isBlank()) return null

            // ── attachment ────────────────────────────────────────────────────────────
            val domainAttachment = attachment?.let { dto ->
                val mediaType: MediaType =
                    MediaType.entries.firstOrNull { it.rawValue.equals(dto.type, ignoreCase = true) }
                        ?: if (dto.type.equals("video", ignoreCase = true)) MediaType.LIVE_VIDEO else MediaType.UNKNOWN
                // The type is matched against rawValue ignoring case. The "video" fallback to
                // LIVE_VIDEO applies only when no entry's rawValue matches first, and every other
                // unmatched type becomes UNKNOWN.
                StoryAttachment(mediaType = mediaType, url = dto.url)
            }

            // ── cta ───────────────────────────────────────────────────────────────────
            val domainCta = cta?.takeIf { it.text.isNotBlank() && it.deeplink.isNotBlank() }?.let { dto ->
                StoryCta(text = dto.text, deeplink = dto.deeplink, isExternal = dto.isExternal == true)
            }

            // ── icon ──────────────────────────────────────────────────────────────────
            val domainIcon = icon?.let { dto ->
                StoryIcon(type = dto.type, url = dto.url)
            }

            // ── share ─────────────────────────────────────────────────────────────────
            val domainShare = share?.let { dto ->
                StoryShare(
                    ctaText = dto.ctaText, deeplink = dto.deeplink, iconUrl = dto.iconUrl, shareText = dto.shareText
                )
            }

            // ── reactionCounts ────────────────────────────────────────────────────────
            val domainReactions = (reactionCounts ?: emptyList()).mapNotNull { dto ->
                val reactionType =
                    ReactionBurstType.entries.firstOrNull { it.apiType == dto.type } ?: return@mapNotNull null
                // A reaction whose type matches no ReactionBurstType.apiType is dropped rather
                // than mapped, and a missing count becomes 0. A null reactionCounts list yields an
                // empty reactions list, and a CTA with blank text or a blank deeplink is omitted
                // entirely.
                StoryReactionCount(count = dto.count ?: 0, type = reactionType)
            }

            // Nullable flags tutorial, compressed and cta.isExternal are turned into false when
            // null, while pinned is passed through unchanged. The DTO's startTime fills createdAt.
            return StoryPost(
                // ── required ──────────────────────────────────────────────────────────
                postId = postId,

                // ── optional scalars ──────────────────────────────────────────────────
                isTutorial = tutorial == true,
                header = header,
                description = description,
                isPinned = pinned,
                createdAt = startTime,
                viewTime = viewTime,
                compressEnabled = compressed == true,
                iconText = iconText,

                // ── nested ────────────────────────────────────────────────────────────
                attachment = domainAttachment,
                cta = domainCta,
                icon = domainIcon,
                share = domainShare,
                reactions = domainReactions,
            )
        }

        // Treats each Long as a 2-D vector whose components come from unpackX and unpackY, and
        // returns x1*x2 + y1*y2. For example, (1,2)·(3,4) = 3 + 8 = 11.
        @JvmStatic
        fun Long.dotProduct(other: Long): Float {
            return unpackX(this) * unpackX(other) + unpackY(this) * unpackY(other)
        }

        // Divides each component separately, so (6,8) divided by 2 gives (3,4). A zero divisor
        // follows float rules and yields infinities or NaN rather than throwing.
        @JvmStatic
        fun Long.divideVector(divisor: Float): Long {
            return g1.i_2.a(unpackX(this) / divisor, unpackY(this) / divisor)
        }

        // Gives the Euclidean length, because the dot product of a vector with itself is x²+y².
        // For example, (3,4) gives sqrt(25) = 5.
        @JvmStatic
        val Long.vectorLength: Float get() = sqrt(this.dotProduct(this))

        // Appends one node per distinct character found at charOffset, in first-seen order because
        // groupBy keeps insertion order. Each node stores the entries that end exactly after that
        // character. Its children are built recursively from the entries in its group that
        // continue past it. Recursion depth equals the longest entry length.
        @JvmStatic
        fun <T> populateTrie(
            itemList: ArrayList<TrieNode>,
            entries: List<T>,
            charOffset: Int,
            getLen: (T) -> Int,
            getChar: (T, Int) -> Char
        ) {
            entries.groupBy { getChar(it, charOffset) }.forEach { (char, group) ->
                val nextOffset = charOffset + 1
                val children = ArrayList<TrieNode>().apply {
                    // Trace with "a", "ab" and "b" at offset 0. The groups are 'a'→[a, ab] and
                    // 'b'→[b]. Node 'a' holds [a], and its children come from [ab] at offset 1,
                    // giving node 'b' holding [ab].
                    populateTrie(this, group.filter(fun(it: T): Boolean = getLen(it) > nextOffset), nextOffset, getLen, getChar)
                    trimToSize()
                }
                itemList.add(TrieNode(char, group.filter { getLen(it) == nextOffset }, children))
            }
        }

        @JvmStatic
        fun <T> buildTrie(
            from: List<T>, length: (T) -> Int, charAt: (T, Int) -> Char
        ): MessageHandler {
            val maxElem = from.maxByOrNull(length) ?: throw NoSuchElementException("Unable to build char tree from an empty list")
            val maxLen = length(maxElem)

            if (from.any { length(it) == 0 }) throw IllegalArgumentException("There should be no empty entries")
            val entryList = ArrayList<TrieNode>().also { populateTrie(it, from, 0, length, charAt) }.also(ArrayList<TrieNode>::trimToSize)

            return MessageHandler(TrieNode('\u0000', emptyList(), entryList))
        }

        /**
         * Writes the bytes of this value from [startIndex] until [endIndex], counted from the most
         * significant byte, into [dst] at [offset], two digit bytes per value byte.
         */
        @JvmStatic
        fun Long.writeLongToBytes(dst: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
            var dstIndex = offset
            // The loop runs from byte position 7-startIndex down to 8-endIndex, so it emits value
            // bytes startIndex until endIndex, most significant first. For startIndex 2 and
            // endIndex 4, it visits 5 and then 4, shifting by 40 and then 32. It writes
            // 2*(endIndex-startIndex) bytes, and dst must have that much room after offset.
            for (reversedIndex in 7 - startIndex downTo 8 - endIndex) {
                val byteValue = ((this shr (reversedIndex shl 3)) and 0xFFL).toInt()
                val digits = kotlin.text.f_2.a[byteValue]
                // Each table entry packs two output bytes: the upper one comes from bits 8–15 and
                // the lower one from the low 8 bits, which toByte keeps.
                dst[dstIndex++] = (digits shr 8).toByte()
                dst[dstIndex++] = digits.toByte()
            }
        }

        /** Casts [value] to a byte, failing when it lies outside 0..255. */
        @JvmStatic
        fun checkedToByte(value: Long): Byte {
            // The condition holds only for 0..255. For example, 256 shr 8 is 1 and -1 shr 8 is -1.
            // The cast is signed, so 200 comes back as the Byte -56.
            yi.r_2.f(value, "out of range: %s", value shr 8 == 0L)
            return value.toInt().toByte()
        }

        /**
         * Reads a typed value from [inputData]; [typeCode] is the type byte that was already read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readTypedValue(inputData: DataInputStream, typeCode: Byte): Serializable? {
            // The codes must match whatever wrote the stream, in the same order. Running out of
            // input makes the DataInputStream reads throw EOFException. Any code outside 0..14
            // throws IllegalStateException.
            when (typeCode.toInt()) {
                0 -> return null
                1 -> return inputData.readBoolean()
                2 -> return inputData.readByte()
                3 -> return inputData.readInt()
                4 -> return inputData.readLong()
                5 -> return inputData.readFloat()
                6 -> return inputData.readDouble()
                7 -> return inputData.readUTF()
                8 -> {
                    // Every array case reads an Int length first and then exactly that many
                    // elements, returned as a boxed Array. A negative length makes the array
                    // creation throw.
                    val booleanLength: Int = inputData.readInt()
                    return Array(booleanLength) { inputData.readBoolean() }
                }
                9 -> {
                    val byteLength: Int = inputData.readInt()
                    return Array(byteLength) { inputData.readByte() }
                }
                10 -> {
                    val intLength: Int = inputData.readInt()
                    return Array(intLength) { inputData.readInt() }
                }
                11 -> {
                    val longLength: Int = inputData.readInt()
                    return Array(longLength) { inputData.readLong() }
                }
                12 -> {
                    val floatLength: Int = inputData.readInt()
                    return Array(floatLength) { inputData.readFloat() }
                }
                13 -> {
                    val doubleLength: Int = inputData.readInt()
                    return Array(doubleLength) { inputData.readDouble() }
                }
                14 -> {
                    val stringLength: Int = inputData.readInt()
                    return Array(stringLength) {
                        // A string equal to this fixed token is returned as a null element, so the
                        // array can carry nulls even though readUTF cannot.
                        val element: String = inputData.readUTF()
                        // Replace with null if it's our special token
                        if (element == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null
                        else element
                    }
                }

                else -> throw IllegalStateException("Unsupported type " + typeCode)
            }
        }

        /** Returns bit 1 when [key] is at least [v4.s_2.d] and bit 2 when [style] is 1. */
        @JvmStatic
        fun combineFlags(key: v4.s_2, style: Int): Int {
            val isKeySetAlpha = key.a(v4.s_2.d) >= 0
            val isDrawableCandidate = style == 1

            // The two tests are independent bits, so the result is their OR: 0, 1, 2 or 3.
            return if (isDrawableCandidate && isKeySetAlpha) 3
            else if (isKeySetAlpha) 1
            else if (isDrawableCandidate) 2
            else 0
        }

        @JvmStatic
        fun applyToScope(drawScope: o3.d_2, paint: p3.c_2) {
            // The nullable cast lets a null value through, but throws ClassCastException for a
            // non-null value of another type.
            paint.c(drawScope.p0().v(), drawScope.p0().c as p3.c_2?)
        }

        @JvmStatic
        val chevronRightIcon: t3.f_2
            get() {
                val cached = cachedChevronRightIcon
                if (cached != null) {
                    return cached
                }
                // The icon is built only when the cache is empty. Later reads return the same
                // instance until cachedChevronRightIcon is set to null.
                val builder = t3.e_2("icChevronRight", 24f, 24f, 24.0f, 24.0f, 0L, 0, false, 224)
                val stroke = m3.z0_2(m3.g0_2.e(4294572795L))
                val pathData = ArrayList<Any>(32)
                // The three points (10,16), (14,12) and (10,8) form an angle whose apex at x=14
                // lies to the right of both ends.
                pathData.add(t3.n_2(10.0f, 16.0f))
                pathData.add(t3.m_2(14.0f, 12.0f))
                pathData.add(t3.m_2(10.0f, 8.0f))
                t3.e_2.d(builder, pathData, 0, null, 1.0f, stroke, 1.0f, 1.5f, 1, 1, 4.0f, 14336)
                val icon = builder.e()
                cachedChevronRightIcon = icon
                return icon
            }

        /**
         * Fetches [url] with a POST request, following HTTP 307/308 redirects up to 5 times.
         *
         * Returns the body and load information of the final (non-redirect) response.
         *
         * @param dataSource The data source to fetch data from.
         * @param url The URL to fetch
         * @param httpBody The optional HTTP body to send.
         * @param httpRequestHeaders The HTTP request headers to send.
         */
        @JvmStatic
        @Throws(a8.c0_2::class)
        fun fetchFollowingRedirects(
            dataSource: t7.h,
            url: String,
            httpBody: ByteArray?,
            httpRequestHeaders: Map<String, String>,
        ): a8.b0_2 {
            // One recording wrapper is used for every hop. Both the success metadata and the
            // wrapping exception read their values from it.
            val recordingDataSource = t7.c0_2(dataSource)

            val uri = Uri.parse(url)
            yi.r_2.m(uri, "The uri must be set.")
            // initialSpec is kept apart from dataSpec, so the metadata and any thrown a8.c0_2
            // refer to the first request even after redirects.
            val initialSpec = t7.m_2(uri, 0L, 2, httpBody, httpRequestHeaders, 0L, -1L, null, 1)

            var redirectCount = 0
            var dataSpec = initialSpec

            try {
                // Loop to follow hops until a non-redirect response is received or the maximum number of
                // redirects has been followed.
                while (true) {
                    // A new stream is opened for each hop. The finally block passes it to q7.q0.h
                    // on every exit path: after the body is read, when following a redirect, and
                    // when rethrowing.
                    val inputStream = t7.k_2(recordingDataSource, dataSpec)
                    try {
                        // No redirect — read the body and build the response.
                        val data = bj.g.b(inputStream)

                        // The load duration is not computed here; -1 is passed and the byte count
                        // is taken from the body actually read.
                        val metadata = h8.u_2(-1L, initialSpec, SystemClock.elapsedRealtime())
                        metadata.d = recordingDataSource.c
                        metadata.e = recordingDataSource.d
                        metadata.g = data.size.toLong()
                        val loadInfo = h8.v_2(metadata)
                        val body = fc.l_2(data)
                        body.c = loadInfo

                        return a8.b0_2(body)
                    } catch (e: t7.x_2) {
                        val responseCode = e.c
                        var redirectLocation: String? = null

                        // If the response code is a redirect, attempt to follow it.
                        if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                            val headerFields = e.d
                            if (headerFields != null) {
                                val locationHeader = headerFields["Location"]
                                // A missing or empty Location list leaves redirectLocation null,
                                // which makes the next statement rethrow.
                                if (locationHeader != null && locationHeader.isNotEmpty()) {
                                    redirectLocation = locationHeader[0]
                                }
                            }
                        }

                        redirectLocation ?: throw e

                        // The counter is raised before the next hop so the limit check sees this
                        // redirect.
                        redirectCount++
                        val redirectSpec = dataSpec.a()
                        redirectSpec.a = Uri.parse(redirectLocation)
                        dataSpec = redirectSpec.a()
                    } finally {
                        q7.q0.h(inputStream)
                    }
                }
            } catch (e: Exception) {
                // Every exception from the loop, including rethrown t7.x_2 instances, is wrapped
                // here together with initialSpec and the wrapper's recorded values.
                throw a8.c0_2(
                    initialSpec,
                    recordingDataSource.c,
                    recordingDataSource.a.u(),
                    recordingDataSource.b,
                    e
                )
            }
        }
    }
}

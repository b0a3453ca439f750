/*
 * Implements a set of interfaces with mostly identity or no-op bodies, plus a few that do real
 * work: a SHA-256 digest factory, a barcode writer that dispatches on format, and a package
 * signature lookup. The companion holds stateless helpers that build ByteString values from Base64
 * text, hex text, UTF-8 strings and byte array prefixes, plus one that appends an entry to a
 * PositionList. No member keeps state between calls, so calls need no order.
 */
package org.slf4j.helpers

import android.content.pm.PackageManager
import android.content.pm.Signature
import aztec.AztecWriter
import barcode.BarcodeFormat
import app.barcode.BarcodeWriter
import app.barcode.WriterException
import bytes.Base64Table
import bytes.ByteBounds
import bytes.ByteString
import com.google.firebase.perf.config.RemoteConfigManager
import dispatch.DispatchHook
import factory.ObjectFactory
import hashing.DigestHolder
import hex.HexDigits
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import kotlin.collections.v_2
import kotlin.text.Charsets
import linear.CodabarWriter
import linear.EanUpcWriter
import linear.LinearCodeWriter
import matrix.BitMatrix
import mdc.ContextMapAdapter
import playback.PlaybackHook
import player.PlayerHook
import positions.PositionList
import providers.Provider
import selectable.SelectableWriter
import timing.TimeAdjuster
import twodim.TwoDimensionalWriter
import variant.VariantWriter

/**
 * Holds no fields; every instance behaves the same way.
 */
public open class g : ContextMapAdapter, TimeAdjuster, ObjectFactory, PlaybackHook, PlayerHook, DispatchHook,
    BarcodeWriter, Provider<RemoteConfigManager>, kotlin.coroutines.f_2 {

    /**
     * Returns its input unchanged.
     */
    public override fun adjust(timeMs: Long): Long = timeMs

    /**
     * Together with setContext and getContext, makes this a context map that stores nothing and
     * always reports null.
     */
    public override fun clear() {
    }

    /**
     * Each call makes a new digest; NoSuchAlgorithmException is rethrown unchecked.
     */
    public override fun create(): Any = try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }

    /**
     * The shared instance is passed to b_2.Z before it is returned.
     */
    public override fun get(): RemoteConfigManager {
        val instance = RemoteConfigManager.getInstance()
        android.support.v4.media.session.b_2.Z(instance)
        return instance
    }

    @Throws(WriterException::class)
    public override fun encode(
        contents: String?,
        format: BarcodeFormat,
        hints: EnumMap<*, *>?
    ): BitMatrix {
        // A new writer is built on each call; the formats not listed throw
        // IllegalArgumentException.
        val writer: BarcodeWriter = when (format) {
            BarcodeFormat.PDF_417 -> TwoDimensionalWriter(13)
            BarcodeFormat.CODE_39 -> LinearCodeWriter(2)
            BarcodeFormat.CODE_93 -> LinearCodeWriter(3)
            BarcodeFormat.CODE_128 -> LinearCodeWriter(1)
            BarcodeFormat.EAN_8 -> EanUpcWriter(1)
            BarcodeFormat.UPC_E -> EanUpcWriter(2)
            BarcodeFormat.EAN_13 -> EanUpcWriter(0)
            BarcodeFormat.UPC_A -> SelectableWriter(21)
            BarcodeFormat.QR_CODE -> TwoDimensionalWriter(17)
            BarcodeFormat.CODABAR -> CodabarWriter()
            BarcodeFormat.ITF -> LinearCodeWriter(0)
            BarcodeFormat.DATA_MATRIX -> VariantWriter(6)
            BarcodeFormat.AZTEC -> AztecWriter()
            else -> throw IllegalArgumentException("No encoder available for format $format")
        }

        // The chosen writer gets the same contents, format and hints unchanged.
        return writer.encode(contents, format, hints)
    }

    public override fun setContext(context: Map<*, *>?) {
    }

    public override fun getContext(): Map<*, *>? = null

    /**
     * Throws NameNotFoundException when no package has the given name.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    public open fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures
    }

    public companion object {
        /**
         * Returns a new list and leaves the input's arrays untouched, since each array is copied
         * one element longer.
         */
        @JvmStatic
        public fun appendElement(
            list: PositionList,
            offset: Int,
            shift: Char,
            bottom: Boolean,
            flags: Int
        ): PositionList {
            val empty = PositionList.EMPTY
            val count = list.positions.size
            val newCount = count + 1
            val newPositions = list.positions.copyOf(newCount)
            val newShifts = list.shifts.copyOf(newCount)
            val newBottom = list.bottoms.copyOf(newCount)

            // The new position is relative to the list's current offset; with two positions, a
            // current offset of 10 and offset 3, index 2 gets 13.
            newPositions[count] = list.currentOffset() + offset
            newShifts[count] = shift
            newBottom[count] = bottom

            return list.copyWith(newPositions, newShifts, newBottom, flags)
        }

        /**
         * Accepts both the standard and the URL-safe alphabet, skips whitespace anywhere, and
         * returns null on any other character, including an '=' before the trailing padding.
         */
        @JvmStatic
        public fun decodeBase64(encoded: String): ByteString? {
            val alphabet = Base64Table.alphabet
            // Ignore trailing '=' padding and whitespace chars.
            val limit =
                    encoded.length - encoded.takeLastWhile { it == '=' || it == '\n' || it == '\r' || it == ' ' || it == '\t' }.length

            // Every input char carries 6 bits of output.
            val buffer = ByteArray((limit * 6L / 8L).toInt())
            // Counts bytes written so far; it becomes the length of the returned string.
            var outCount = 0
            var inCount = 0

            // Never reset between groups; older bits shift out of the top, and each toByte keeps
            // only the low 8 bits, so only the last four characters matter.
            var word = 0
            for (pos in 0 until limit) {
                val c = encoded[pos]

                val bits: Int
                if (c in 'A'..'Z') {
                    // char ASCII value
                    //  A    65    0
                    //  Z    90    25 (inclusive)
                    bits = c.code - 65
                } else if (c in 'a'..'z') {
                    // char ASCII value
                    //  a    97    26
                    //  z    122   51 (inclusive)
                    bits = c.code - 97 + 26
                } else if (c in '0'..'9') {
                    // char ASCII value
                    //  0    48    52
                    //  9    57    61 (inclusive)
                    bits = c.code - 48 + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    // Whitespace inside the text is skipped but still counts toward limit, so the
                    // buffer can end up larger than needed.
                    continue
                } else {
                    return null
                }

                // Append this char's 6 bits to the word.
                word = (word shl 6) or bits

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                inCount++
                if (inCount % 4 == 0) {
                    // For "TWFu", the word is 5071214 and the three bytes are 77, 97 and 110.
                    buffer[outCount++] = (word shr 16).toByte()
                    buffer[outCount++] = (word shr 8).toByte()
                    buffer[outCount++] = word.toByte()
                }
            }

            // Leftover characters after the last full group of four decide how many bytes remain.
            when (inCount % 4) {
                1 -> return null // We read 1 char followed by "===". But 6 bits is a truncated byte!
                2 -> {  // One byte of output. Two chars of input.
                    // For "TQ==", the word is 1232; shifting left 12 then right 16 gives 77.
                    buffer[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {  // Two bytes of output. Three chars of input.
                    // For "TWE=", the 18 bits are moved up to a 24-bit group, giving bytes 77 and
                    // 97; the buffer of 3 times 6 divided by 8, or 2, needs no trim.
                    word = word shl 6
                    buffer[outCount++] = (word shr 16).toByte()
                    buffer[outCount++] = (word shr 8).toByte()
                }
                else -> {  // No additional bytes to emit.
                }
            }
            // Trim the array when fewer bytes were written than allocated.
            if (outCount == buffer.size) {
                return ByteString(buffer)
            } else {
                return ByteString(buffer.copyOf(outCount))
            }
        }

        /**
         * An odd length throws IllegalArgumentException before any digit is read.
         */
        @JvmStatic
        public fun decodeHex(hex: String): ByteString {
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decodeHexDigit(hex[i * 2]) shl 4
                val d2 = HexDigits.decodeHexDigit(hex[i * 2 + 1])
                // The first digit supplies the high four bits; "a5" gives 10 shifted left 4, plus
                // 5, which is 165 and is stored as the byte -91.
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        public fun encodeUtf8(out: String): ByteString {
            val bytes = out.toByteArray(Charsets.UTF_8)
            val result = ByteString(bytes)
            // Keeps the source string with the bytes, so the text is known without decoding again.
            result.utf8 = out
            return result
        }

        @JvmStatic
        public fun wrapBytes(byteCount: Int, bytes: ByteArray): ByteString {
            var count = byteCount
            // -1234567890 stands for the whole array.
            if (count == -1234567890) {
                count = bytes.size
            }
            // Counts below zero or past the array end are rejected here, before any bytes are
            // copied.
            ByteBounds.checkOffsetAndCount(bytes.size, 0, count)
            return ByteString(v_2.l(0, count, bytes))
        }
    }
}

/*
 * Wraps a string tag whose use depends on an integer kind fixed at construction. toString renders
 * kinds 0 and 3, the filter rejects text equal to the tag, and log and error messages are prefixed
 * with it. The companion builds a kind 2 tag by parsing a codec string from a byte reader.
 */
package app.threadcontext

import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.google.common.util.concurrent.FutureCallback
import emoji.EmojiMetadata
import emoji.EmojiProcessCallback
import java.util.IllegalFormatException
import java.util.Locale
import sync3.CommandResult
import util.AppLog
import util.ByteReader

class CodecTag : FutureCallback<Any?>, EmojiProcessCallback<Any?> {
    val kind: Int

    var tag: String? = null

    constructor() {
        kind = 5
    }

    constructor(d: String?, kind: Int, z: Boolean) {
        this.kind = kind
        tag = d
    }

    constructor(phaseName: String, value: Int) {
        kind = value
        if (value == 4) {
            // Prefixes the name with the current user and process ids
            tag = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + phaseName
            return
        }
        tag = phaseName
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: EmojiMetadata): Boolean {
        val sourceStr = source.subSequence(start, end)
        val ret = TextUtils.equals(sourceStr, tag)

        if (ret) {
            // When the span equals the tag, flag bit 4 is set and only the two low bits are kept:
            // flags 11 become 4 or 3, which is 7. The method then returns false; any other text
            // returns true and leaves the flags unchanged.
            dest.flags = 4 or (dest.flags and 3)
        }

        return !ret
    }

    fun logDebug(format: String?, vararg args: Any?) {
        if (!Log.isLoggable("PlayCore", Log.INFO)) {
            return
        }

        Log.i("PlayCore", formatMessage(tag, format, *args))
    }

    override fun getResult(): Any {
        return this
    }

    override fun onFailure(thrown: Throwable) {
        AppLog.warn(
            "custom command "
                    + tag + " produced an error: " + thrown.message, thrown
        )
    }

    override fun onSuccess(`object`: Any?) {
        @Suppress("UNUSED_VARIABLE")
        val result = `object` as CommandResult?
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                "<" + tag + '>'
            }

            3 -> {
                "Phase('${tag}')"
            }

            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        fun parseCodecTag(pbi: ByteReader?): CodecTag? {
            pbi!!.skipBytes(2)
            val i2 = pbi.readUnsignedByte()
            // The top seven bits of the third byte give the profile. Its low bit joins the top
            // five bits of the fourth byte as a six-bit level: bytes 0x11 and 0x30 give profile 8
            // and level 32 or 6, which is 38, producing "dvhe.08.38".
            val d = i2 shr 1

            val low5 = pbi.readUnsignedByte() shr 3 and 0x1F
            val high5 = low5 or (i2 and 1 shl 5)
            val prefix = when (d) {
                4, 5, 7, 8 -> "dvhe"
                9 -> "dvav"
                10 -> "dav1"
                else -> return null
            }
            // Numbers below 10 get a leading zero, so both parts have two digits.
            val profile = prefix + (if (d < 10) ".0" else ".") + d + (if (high5 < 10) ".0" else ".") + high5

            return CodecTag(profile, 2, false)
        }

        fun formatMessage(tag: String?, format: String?, vararg args: Any?): String {
            var message = format
            if (args.isNotEmpty()) {
                message = try {
                    java.lang.String.format(Locale.US, format, *args)
                } catch (e: IllegalFormatException) {
                    "Unable to format $format"
                    // A format that does not fit its arguments falls back to the raw format
                    // followed by the arguments, comma-joined in brackets.
                    format + " [" + TextUtils.join(", ", args) + "]"
                }
            }

            return "$tag : $message"
        }
    }
}

package net.valnelor

import java.nio.charset.Charset
import net.charset.encodeByteArray

/**
 * Related bytes (that are used to render arrays).
 */
class ArrayDelimiters(charset: Charset) {
    /**
     * Each delimiter is encoded in the given charset, so multi-byte charsets get correct bytes.
     */
    val openBracket = "[".encodeByteArray(charset)
    val closeBracket = "]".encodeByteArray(charset)
    val comma = ",".encodeByteArray(charset)
}

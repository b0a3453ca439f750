/*
 * Wraps a char array as a CharSequence whose length is the mutable count field rather than the
 * array size, so the visible text can shrink without replacing the buffer.
 */
package app.util

import kotlin.math.min

class CharArraySequence(buffer: CharArray) : CharSequence {

	override fun get(index: Int) = chars[index]
	override val length: Int get() = count
	override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = chars.concatToString(startIndex, min(endIndex, count))
	override fun toString() = chars.concatToString(0, min(count, count))

	@JvmField var count = buffer.size
	@JvmField val chars = buffer
}

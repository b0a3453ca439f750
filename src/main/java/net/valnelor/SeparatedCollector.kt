/*
 * Writes each value emitted by a flow as serialized text into a byte channel, inserting the cached
 * comma bytes before every element except the first. It flushes after each element. `index` counts
 * emitted elements.
 */
package net.valnelor

import kotlinx.coroutines.flow.FlowCollector
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.nio.charset.Charset
import net.charset.encodeByteArray
import serialization.SerialWriter
import kotlinx.serialization.KSerializer as Serializer
class SeparatedCollector(
    val channel: ByteWriteChannel,
    val delimiters: ArrayDelimiters,
    val converter: ContentConverter,
    val typeInfo: Serializer<*>,
    val charset: Charset
): FlowCollector<Any?> {
    var index = 0

    override suspend fun emit(value: Any?) {
        // Post-increment hands out 0 for the first element. After Int.MAX_VALUE elements the
        // counter wraps negative, and the element that receives the negative index throws.
        val current = index++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        // Every element after the first is preceded by a separator
        if (current > 0) {
            val comma = delimiters.comma
            channel.writeFully(comma, 0, comma.size)
        }

        val bytes = converter.format.encodeToString(typeInfo as SerialWriter, value)
            .encodeByteArray(charset)
        channel.writeFully(bytes, 0, bytes.size)
        // Flushing per element makes each one available to the reader as soon as it is encoded,
        // rather than when the array closes.
        channel.flush()
    }
}

/*
 * Streams a flow of values as a JSON array into a byte channel, and reads a Sequence back from
 * one. Writing emits the opening bracket, then lets a `SeparatedCollector` encode each element
 * with commas between, then emits the closing bracket. Bracket and comma bytes are encoded once
 * per charset and cached. Reading is attempted only for UTF-8 Sequence requests, on the IO
 * dispatcher.
 */
package net.valnelor

import app.calendar3.SuspendTaskRunner
import app.coroutine2.CoroutineLauncher
import app.dispatch.DispatcherType
import app.dispatch2.CallbackFlow
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.nio.charset.Charset
import net.errors.IllegalInputException
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.json.Json

class ContentConverter(val format: Json) {
    /**
     * Caches delimiter bytes per charset, so repeated writes in one charset reuse the same arrays.
     */
    val bracketsByCharset = LinkedHashMap<Charset, ArrayDelimiters>()

    suspend fun writeTo(source: CallbackFlow<Any?>, typeInfo: Serializer, charset: Charset, channel: ByteWriteChannel) {
        val delimiters = bracketsByCharset.getOrPut(charset) {
            ArrayDelimiters(charset)
        }

        channel.writeFully(delimiters.openBracket, 0, delimiters.openBracket.size)
        val collector = SeparatedCollector(channel, delimiters, this@ContentConverter, typeInfo, charset)
        // Suspends until the flow completes. An empty flow writes just "[]".
        source.collect(collector)
        channel.writeFully(delimiters.closeBracket, 0, delimiters.closeBracket.size)
    }

    suspend fun readSequence(
        charset: Charset,
        typeInfo: TypeInfo,
        channel: ByteReadChannel
    ): Any? {
        // Any charset other than UTF-8, or a type other than Sequence, returns null so the caller
        // can use another path.
        return if (charset == Charsets.UTF_8 && typeInfo.type == kotlin.sequences.Sequence::class) {
            try {
                CoroutineLauncher.withContext(
                    DispatcherType.io,
                    SuspendTaskRunner(channel, typeInfo, format, null, 4)
                )
            } catch (cause: Throwable) {
                // Any failure while reading is rethrown as an input error that keeps the original
                // cause and message.
                throw IllegalInputException("Illegal input: ${cause.message}", cause)
            }
        } else {
            null
        }
    }
}

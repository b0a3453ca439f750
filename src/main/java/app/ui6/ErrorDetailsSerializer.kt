/*
 * Converts ErrorDetails to and from a three-element structure through kotlinx.serialization: code
 * and message are non-null strings, and args is any nullable JSON value. The descriptor fixes the
 * element names and indices 0 to 2, and childSerializers, deserialize and serialize all rely on
 * that same order. Decoding reads elements in whatever order the format yields them. Encoding
 * leaves out values equal to their empty default unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer

@OptIn(InternalSerializationApi::class)
object ErrorDetailsSerializer : GeneratedSerializer<ErrorDetails> {
    /**
     * Kept in index order, so entry i must serialize element i of the descriptor; a fresh array is
     * built on each access.
     */
    private val allSerializers
        get() = arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            JsonElementSerializer.nullable
        )

    /**
     * The second argument true flags each element optional, so formats may omit it on write and
     * accept its absence on read.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.utils.ErrorDetails", this, 3).also {
            it.addElement("code", true)
            it.addElement("message", true)
            it.addElement("args", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = allSerializers

    override fun deserialize(decoder: Decoder): ErrorDetails {
        val dec = decoder.beginStructure(descriptor)
        var bitMask1 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: JsonElement? = null
        var endOfInput = true

        // Runs until decodeElementIndex returns -1 (done); a key that repeats is read again, and
        // the later value overwrites the earlier one.
        while (endOfInput) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> endOfInput = false
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, 0)
                    bitMask1 = bitMask1 or 1
                }

                1 -> {
                    local1 = dec.decodeStringElement(descriptor, 1)
                    bitMask1 = bitMask1 or 2
                }

                2 -> {
                    // Reads through the nullable path, so an explicit null in the input yields
                    // args = null.
                    local2 = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = JsonElementSerializer,
                        previousValue = local2
                    )
                    bitMask1 = bitMask1 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Missing string fields fall back to the empty default.
        return ErrorDetails(
            code = local0 ?: "",
            message = local1 ?: "",
            args = local2
        )
    }

    override fun serialize(encoder: Encoder, value: ErrorDetails) {
        val enc = encoder.beginStructure(descriptor)

        // Example: code "E1", empty message and null args encode as just {"code":"E1"} in JSON
        // when defaults are off.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.code != "") {
            enc.encodeStringElement(descriptor, 0, value.code)
        }

        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.message != "") {
            enc.encodeStringElement(descriptor, 1, value.message)
        }

        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.args != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = JsonElementSerializer,
                value = value.args
            )
        }

        enc.endStructure(descriptor)
    }
}

// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes an inclusion item made of two optional title components, number and text, using
 * the same title serializer for both. Index 0 is number and index 1 is text in the descriptor, in
 * childSerializers, in deserialize and in serialize. Absent or null values are not required on
 * input, and they are not written on output unless the encoder asks for defaults.
 */
object L2PujaInclusionItemPayloadSerializer : GeneratedSerializer<L2PujaInclusionItemPayload> {
    /**
     * Both elements are optional, so an empty object decodes to an item with both fields null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.L2PujaInclusionItemPayload", this, 2).apply {
            addElement("number", true)
            addElement("text", true)
        }

    /**
     * The order must match the descriptor, and each entry is nullable because either title may be
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): L2PujaInclusionItemPayload {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var number: TitleComponent? = null
        var text: TitleComponent? = null
        var bitMask0 = 0
        var readAll = true
        var readFieldIdx = 0
        while (readAll) {
            // Keys may arrive in any order. A key that never appears leaves its variable null, and
            // any index past 1 raises UnknownFieldException.
            readFieldIdx = composite.decodeElementIndex(descriptor)
            when (readFieldIdx) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    // previousValue lets the decoder see a title already read if the number key
                    // repeats.
                    number = composite.decodeNullableSerializableElement(descriptor, index = 0, deserializer = TitleComponentSerializer, previousValue = number)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, index = 1, deserializer = TitleComponentSerializer, previousValue = text)
                    bitMask0 = bitMask0 or 0x00000002
                }
                else -> throw UnknownFieldException(readFieldIdx)
            }
        }
        // Closes the structure opened by beginStructure. The call has to come after DECODE_DONE
        // and before the result is returned.
        composite.endStructure(descriptor)
        return L2PujaInclusionItemPayload(
            number = number,
            text = text
        )
    }

    override fun serialize(encoder: Encoder, value: L2PujaInclusionItemPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // With defaults off, an item whose number is null produces no number key at all; text
        // follows the same rule.
        if ((composite.shouldEncodeElementDefault(descriptor, index = 0)) || value.number != null) composite.encodeNullableSerializableElement(descriptor, index = 0, serializer = TitleComponentSerializer, value = value.number)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 1)) || value.text != null) composite.encodeNullableSerializableElement(descriptor, index = 1, serializer = TitleComponentSerializer, value = value.text)
        composite.endStructure(descriptor)
    }
}

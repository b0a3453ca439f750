/*
 * Reads and writes MembershipCardDetailItemV0 as two optional, nullable TextComponent elements:
 * text at index 0 and description at index 1. Decoding records each element it meets as a bit in
 * fieldsSet and hands that mask to the constructor as seen1. Encoding leaves out a null element
 * unless the format asks for defaults. The descriptor indices, the childSerializers order, the
 * decode branches and the bits must stay in step.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object MembershipCardDetailItemV0Serializer : GeneratedSerializer<MembershipCardDetailItemV0> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MembershipCardDetailItemV0", this, 2).apply {
        addElement("text", true)
        addElement("description", true)
    }

    /**
     * There is one entry per descriptor index, in index order. Both entries wrap
     * TextComponentSerializer in nullable, so an explicit null in the input decodes to null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TextComponentSerializer.nullable,
            TextComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): MembershipCardDetailItemV0 {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var fieldsSet = 0
        var text: TextComponent? = null
        var description: TextComponent? = null
        var notCompleted = true
        // The loop runs until DECODE_DONE, and keys can come in any order. An index other than 0
        // or 1 throws UnknownFieldException. Input with only description gives fieldsSet 0x2 and
        // leaves text null.
        while (notCompleted) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> notCompleted = false
                0 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, text)
                    fieldsSet = fieldsSet or 0x1
                }
                1 -> {
                    description = composite.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, description)
                    fieldsSet = fieldsSet or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return MembershipCardDetailItemV0(
            seen1 = fieldsSet,
            text = text,
            description = description
        )
    }

    override fun serialize(encoder: Encoder, value: MembershipCardDetailItemV0) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // With defaults off, an item whose text and description are both null encodes as an empty
        // structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.description)
        }
        output.endStructure(descriptor)
    }
}

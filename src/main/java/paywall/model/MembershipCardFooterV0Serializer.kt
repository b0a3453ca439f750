/*
 * Converts MembershipCardFooterV0, a text plus two colors, to and from any kotlinx.serialization
 * format. The descriptor's three optional elements give indices 0 to 2, which deserialize,
 * serialize and childSerializers share. deserialize reads the elements in any order, marks each
 * one read in seenMask and passes the mask to the constructor as seen1. serialize writes each
 * element only when it is non-null, or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer

@OptIn(InternalSerializationApi::class)
object MembershipCardFooterV0Serializer : GeneratedSerializer<MembershipCardFooterV0> {

    /**
     * Index 1 is bg_color and index 2 is border_color; both use the same color serializer, so only
     * the index keeps them apart.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MembershipCardFooterV0", this, 3).apply {
            addElement("text", true)
            addElement("bg_color", true)
            addElement("border_color", true)
        }

    /**
     * The order matches the descriptor; every element is nullable, so an explicit null decodes as
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TextComponentSerializer.nullable,
            ColorComponentV0Serializer.nullable,
            ColorComponentV0Serializer.nullable
        )

    override fun deserialize(decoder: Decoder): MembershipCardFooterV0 {
        val input = (decoder).beginStructure(descriptor)
        // Bits 0x1, 0x2 and 0x4 mark text, bg_color and border_color; a footer holding only text
        // gives 0x1.
        var seenMask = 0
        var __text: TextComponent? = null
        var __bg: ColorComponentV0? = null
        var __border: ColorComponentV0? = null
        mainLoop@ while (true) {
            // Any index beyond 2 stops decoding with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@mainLoop
                0 -> {
                    __text = input.decodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, __text).also { seenMask = seenMask or 0x00000001 }
                }
                1 -> {
                    __bg = input.decodeNullableSerializableElement(descriptor, 1, ColorComponentV0Serializer, __bg).also { seenMask = seenMask or 0x00000002 }
                }
                2 -> {
                    __border = input.decodeNullableSerializableElement(descriptor, 2, ColorComponentV0Serializer, __border).also { seenMask = seenMask or 0x00000004 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The locals __bg and __border map to bgColor and borderColor here; swapping them would
        // silently exchange the two colors.
        return MembershipCardFooterV0(
            seen1 = seenMask,
            text = __text,
            bgColor = __bg,
            borderColor = __border
        )
    }

    /**
     * Nothing is written for null fields unless the encoder asks for defaults, so an all-null
     * footer encodes as an empty structure.
     */
    override fun serialize(encoder: Encoder, value: MembershipCardFooterV0) {
        val output = (encoder).beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ColorComponentV0Serializer, value.bgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.borderColor != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ColorComponentV0Serializer, value.borderColor)
        }
        output.endStructure(descriptor)
    }
}

/*
 * Reads and writes MembershipStatusChipV0 as a structure of three strings. The descriptor marks
 * text as required, while text_color and bg_color are optional and nullable. Decoding gathers
 * elements in input order, sets one bit per element seen, and passes the mask as seen1 along with
 * the collected values. Encoding always writes text, and writes each colour only when it is
 * non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer para MembershipStatusChipV0
internal object MembershipStatusChipV0Serializer : GeneratedSerializer<MembershipStatusChipV0> {
    /**
     * The second argument of addElement is the optional flag: false for text and true for both
     * colours.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MembershipStatusChipV0", this, 3).apply {
        addElement("text", false)
        addElement("text_color", true)
        addElement("bg_color", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): MembershipStatusChipV0 {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var fieldsSet = 0
        // text is held as String? so that, if the input omits it, null reaches the constructor
        // with bit 0x1 clear in fieldsSet.
        var text: String? = null
        var textColor: String? = null
        var bgColor: String? = null
        var notCompleted = true
        while (notCompleted) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> notCompleted = false
                0 -> {
                    // decodeStringElement returns a non-null String for the required element.
                    text = composite.decodeStringElement(descriptor, 0)
                    fieldsSet = fieldsSet or 0x1
                }
                1 -> {
                    textColor = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), textColor)
                    fieldsSet = fieldsSet or 0x2
                }
                2 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), bgColor)
                    fieldsSet = fieldsSet or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return MembershipStatusChipV0(
            seen1 = fieldsSet,
            text = text,
            textColor = textColor,
            bgColor = bgColor
        )
    }

    override fun serialize(encoder: Encoder, value: MembershipStatusChipV0) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val text = value.text
        val bgColor = value.bgColor
        val textColor = value.textColor
        // text is written unconditionally, matching its required flag. The colours are skipped
        // when null unless defaults are requested, so a chip with only text encodes just that one
        // element.
        output.encodeStringElement(descriptor, 0, text)
        if (output.shouldEncodeElementDefault(descriptor, 1) || textColor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), textColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || bgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), bgColor)
        }
        output.endStructure(descriptor)
    }
}

/*
 * Converts LabelComponent to and from a two-element structure, text and icon. text is read and
 * written by TitleComponentSerializer and icon by IconComponentSerializer. Both start as null when
 * decoding and stay null if their key is missing. Encoding writes a null element only when the
 * encoder asks for defaults. Index 0 is text and index 1 is icon in the descriptor,
 * childSerializers and both methods alike.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object LabelComponentSerializer : GeneratedSerializer<LabelComponent> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.LabelComponent", LabelComponentSerializer, 2).apply {
        addElement("text", true)
        addElement("icon", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable, // text
        IconComponentSerializer.nullable, // icon
    )

    override fun deserialize(decoder: Decoder): LabelComponent {
        val descriptor = descriptor
        var text: TitleComponent? = null
        var icon: IconComponent? = null

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // Keys may come in either order; any index other than 0 or 1 throws
            // UnknownFieldException, and DECODE_DONE ends the loop.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                // The current value, null unless text appeared earlier, is passed in as the
                // previous value.
                0 -> text = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, text)
                1 -> icon = composite.decodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, icon)
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)

        return LabelComponent(
            text = text,
            icon = icon,

            )
    }

    override fun serialize(encoder: Encoder, value: LabelComponent) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // An element equal to its default is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.text)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.icon != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, value.icon)
        }

        composite.endStructure(descriptor)
    }
}

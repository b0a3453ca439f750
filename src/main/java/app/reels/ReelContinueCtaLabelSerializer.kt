/*
 * Hand-written serializer for ReelContinueCtaLabel with four optional elements: text, fg_color and
 * style are nullable strings, and bg_color is a nested gradient object handled by
 * ReelGradientThemeSerializer. The descriptor sets the indexes 0 to 3, which childSerializers,
 * deserialize and serialize share, so their order must stay aligned in all of them. Absent keys
 * decode to null. Null fields are left out on encode unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReelContinueCtaLabelSerializer : GeneratedSerializer<ReelContinueCtaLabel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.reels.domain.model.ReelContinueCtaLabel", this, 4
    ).apply {
        addElement("text", true); addElement("fg_color", true); addElement("style", true); addElement("bg_color", true)
    }

    /**
     * Index 3 wraps ReelGradientThemeSerializer with nullable, so a null or missing bg_color gives
     * null instead of an object.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ReelGradientThemeSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): ReelContinueCtaLabel {
        val composite = decoder.beginStructure(descriptor)
        var text: String? = null; var fgColor: String? = null; var style: String? = null; var bgColor: ReelGradientTheme? = null
        while (true) {
            // Decoding runs until DECODE_DONE; keys may arrive in any order, and an index outside
            // 0..3 raises SerializationException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> text = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                1 -> fgColor = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fgColor)
                2 -> style = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), style)
                3 -> bgColor = composite.decodeNullableSerializableElement(descriptor, 3, ReelGradientThemeSerializer, bgColor)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // The arguments are positional, so they must follow the constructor's parameter order of
        // text, fgColor, style, bgColor; swapping two String parameters there would still compile
        // but would mix up the fields.
        return ReelContinueCtaLabel(text, fgColor, style, bgColor)
    }
    override fun serialize(encoder: Encoder, value: ReelContinueCtaLabel) {
        val composite = encoder.beginStructure(descriptor)
        // Each element is written only if the format encodes defaults or the value is non-null; a
        // label with just the text "Go" encodes as {"text":"Go"}.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.fgColor != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fgColor)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.style != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.style)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) composite.encodeNullableSerializableElement(descriptor, 3, ReelGradientThemeSerializer, value.bgColor)
        composite.endStructure(descriptor)
    }
}

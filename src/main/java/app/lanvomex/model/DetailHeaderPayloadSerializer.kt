/*
 * Serializer for DetailHeaderPayload that maps five optional fields to the keys title, subtitle,
 * share_button, bg_color and icon_color. The descriptor fixes each key's index. serialize,
 * deserialize and childSerializers all rely on that same order, so adding or reordering a field
 * means changing all four together. Encoding writes a field only when it is non-null or the format
 * asks for defaults. Decoding fills one local variable per key and builds the payload once the
 * structure ends.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object DetailHeaderPayloadSerializer : GeneratedSerializer<DetailHeaderPayload> {
    /**
     * Every element is optional and nullable, so a JSON object with none of these keys still
     * decodes, to a payload with all five fields null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.panchangv2.model.DetailHeaderPayload") {
        element("title", TitleComponentSerializer.nullable.descriptor, isOptional = true)
        element("subtitle", TitleComponentSerializer.nullable.descriptor, isOptional = true)
        element("share_button", ShareButtonPayloadSerializer.nullable.descriptor, isOptional = true)
        element("bg_color", ColorComponentSerializer.nullable.descriptor, isOptional = true)
        element("icon_color", ColorComponentSerializer.nullable.descriptor, isOptional = true)
    }
    /**
     * Follows the descriptor's order: indexes 0 and 1 use the title serializer, 2 the share button
     * serializer, and 3 and 4 the color serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            ShareButtonPayloadSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable
        )
    override fun serialize(encoder: Encoder, value: DetailHeaderPayload) {
        encoder.encodeStructure(descriptor) {
            // Null fields are left out unless the format is set to encode defaults, so a header
            // with only a title writes just the title key.
            if (shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
                encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.subtitle)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.shareButton != null) {
                encodeNullableSerializableElement(descriptor, 2, ShareButtonPayloadSerializer, value.shareButton)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) {
                encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.bgColor)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.iconColor != null) {
                encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.iconColor)
            }
        }
    }
    /**
     * Each local starts at null, so any key missing from the input leaves its field null.
     */
    override fun deserialize(decoder: Decoder): DetailHeaderPayload {
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var shareButton: ShareButtonPayload? = null
        var bgColor: ColorComponent? = null
        var iconColor: ColorComponent? = null
        return decoder.decodeStructure(descriptor) {
            while (true) {
                // The loop asks the decoder for the next key's index until DECODE_DONE. Any index
                // outside 0 to 4, such as one for an unrecognized key that the format did not
                // skip, ends decoding with a SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 ->
                        title = decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                    1 ->
                        subtitle = decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, subtitle)
                    2 ->
                        shareButton = decodeNullableSerializableElement(descriptor, 2, ShareButtonPayloadSerializer, shareButton)
                    3 ->
                        bgColor = decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, bgColor)
                    4 ->
                        iconColor = decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, iconColor)
                    CompositeDecoder.DECODE_DONE ->
                        break

                    else ->
                        throw SerializationException("An unknown field for index $index")
                }
            }
            // The arguments are positional and must match the constructor order title, subtitle,
            // shareButton, bgColor, iconColor.
            DetailHeaderPayload(
                title,
                subtitle,
                shareButton,
                bgColor,
                iconColor
            )
        }
    }
}

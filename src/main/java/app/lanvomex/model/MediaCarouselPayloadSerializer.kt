/*
 * Reads and writes a MediaCarouselPayload as two elements, items and then indicator_color, through
 * kotlinx.serialization's Decoder and Encoder. The descriptor fixes the element order, and
 * childSerializers, deserialize and serialize all address elements by those same indices, so all
 * of them must change together. Decoding keeps each field in a local and records in a bit mask
 * which elements appeared; the mask goes to the payload constructor. Encoding leaves out values
 * equal to their defaults unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MediaCarouselPayloadSerializer : GeneratedSerializer<MediaCarouselPayload> {
    /**
     * Both elements are added as optional (second argument true), so input may omit either key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.MediaCarouselPayload", this, 2).apply {
        addElement("items", true)
        addElement("indicator_color", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MediaCarouselPayload.childSerializers[0].value,
            ColorComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): MediaCarouselPayload {
        val descriptor = this.descriptor
        var bitMask = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodeElementIndex = true
        var items: List<MediaCarouselItem>? = null
        var indicatorColor: ColorComponent? = null
        while (decodeElementIndex) {
            val nextIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 means the decoder has no elements left; until then each returned index selects
            // the field to read.
            if (nextIndex != -1) {
                if (nextIndex == 0) {
                    items = compositeDecoder.decodeSerializableElement(descriptor, 0, MediaCarouselPayload.childSerializers[0].value as DeserializationStrategy<List<MediaCarouselItem>>, items)
                    // Bit 0 marks items as read and bit 1 marks indicatorColor; input with both
                    // keys gives mask 3, and input with only indicator_color gives 2.
                    bitMask = bitMask or 1
                } else if (nextIndex != 1) {
                    // Any index other than 0 or 1 has no field here, so decoding throws instead of
                    // skipping it.
                    throw UnknownFieldException(nextIndex)
                } else {
                    indicatorColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, indicatorColor)
                    bitMask = bitMask or 2
                }
            } else {
                decodeElementIndex = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        return MediaCarouselPayload(bitMask, items, indicatorColor)
    }

    override fun serialize(encoder: Encoder, value: MediaCarouselPayload) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Items are written when the encoder wants defaults or the list is not equal to an empty
        // list, so an empty carousel writes no items key by default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<MediaCarouselItem>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, MediaCarouselPayload.childSerializers[0].value as SerializationStrategy<List<MediaCarouselItem>>, value.items)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.indicatorColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.indicatorColor)
        }
        compositeEncoder.endStructure(descriptor)
    }
}

/*
 * Reads and writes FestivalCarouselPayload through kotlinx.serialization. It handles a list of
 * FestivalCarouselItem under items and six optional colors under snake_case keys. deserialize
 * accepts the keys in whatever order the format yields them, stores each one in a local and sets
 * its bit in seenMask, then passes the mask and all seven values to the FestivalCarouselPayload
 * constructor. serialize goes through the elements in descriptor order and leaves out default
 * values unless the format encodes defaults. Element indices tie the descriptor, childSerializers
 * and both methods together, so their order must stay aligned.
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
object FestivalCarouselPayloadSerializer : GeneratedSerializer<FestivalCarouselPayload> {
    /**
     * All seven elements are optional, so input that is missing any color key or the item list
     * still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.FestivalCarouselPayload", this, 7).apply {
        addElement("items", isOptional = true)
        addElement("bg_color", isOptional = true)
        addElement("border_color", isOptional = true)
        addElement("image_bg_color", isOptional = true)
        addElement("arrow_color", isOptional = true)
        addElement("indicator_color", isOptional = true)
        addElement("indicator_fill_color", isOptional = true)
    }

    /**
     * Only items takes its serializer from FestivalCarouselPayload.cachedSerializers, read at
     * index 0 without a null check. The six color slots all use the nullable
     * ColorComponentSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cachedSerializers = FestivalCarouselPayload.cachedSerializers
        return arrayOf(
            cachedSerializers[0].value,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): FestivalCarouselPayload {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val cachedSerializers = FestivalCarouselPayload.cachedSerializers
        // One bit per element read; the constructor fills in defaults for the rest.
        var seenMask = 0
        // Bits run 1, 2, 4 up to 64 for indices 0 through 6. For example, input with only items
        // and arrow_color ends with seenMask 1 + 16 = 17, and all seven keys give 127.
        var items: List<FestivalCarouselItem>? = null
        var bgColor: ColorComponent? = null
        var borderColor: ColorComponent? = null
        var imageBgColor: ColorComponent? = null
        var arrowColor: ColorComponent? = null
        var indicatorColor: ColorComponent? = null
        var indicatorFillColor: ColorComponent? = null
        var decoding = true
        while (decoding) {
            // -1 ends the loop. Any index above 6 fails with UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The cached serializer is cast to List<FestivalCarouselItem>, and the items
                    // read so far are passed in as the previous value.
                    items = composite.decodeSerializableElement(descriptor, 0, cachedSerializers[0].value as DeserializationStrategy<List<FestivalCarouselItem>>, items)
                    seenMask = seenMask or 1
                }
                1 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, bgColor)
                    seenMask = seenMask or 2
                }
                2 -> {
                    borderColor = composite.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, borderColor)
                    seenMask = seenMask or 4
                }
                3 -> {
                    imageBgColor = composite.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, imageBgColor)
                    seenMask = seenMask or 8
                }
                4 -> {
                    arrowColor = composite.decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, arrowColor)
                    seenMask = seenMask or 16
                }
                5 -> {
                    indicatorColor = composite.decodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, indicatorColor)
                    seenMask = seenMask or 32
                }
                6 -> {
                    indicatorFillColor = composite.decodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, indicatorFillColor)
                    seenMask = seenMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow the constructor's parameter order, with the mask first and then the
        // values in element order.
        return FestivalCarouselPayload(seenMask, items, bgColor, borderColor, imageBgColor, arrowColor, indicatorColor, indicatorFillColor)
    }

    override fun serialize(encoder: Encoder, value: FestivalCarouselPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val cachedSerializers = FestivalCarouselPayload.cachedSerializers
        // Items are written only when the list has content, compared by equality with an empty
        // list, unless the format encodes defaults. An empty list leaves the items key out
        // entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 0, cachedSerializers[0].value as SerializationStrategy<List<FestivalCarouselItem>>, value.items)
        }
        // Each color is written only when set. A null color is omitted unless defaults are
        // encoded, and in that case it goes through the nullable path as null.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.borderColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.borderColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.imageBgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.imageBgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.arrowColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.arrowColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.indicatorColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, value.indicatorColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.indicatorFillColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, value.indicatorFillColor)
        }
        composite.endStructure(descriptor)
    }
}

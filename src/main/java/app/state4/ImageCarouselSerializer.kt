/*
 * Converts ImageCarouselWidget to and from any kotlinx.serialization format as a ten-element
 * structure. The descriptor fixes each element's name and index, and childSerializers, deserialize
 * and serialize all depend on that same index order. Decoding reads elements in whatever order the
 * input gives, records each one as bit 1 shl index, and passes that mask with the values to the
 * model's constructor. Encoding always writes images and writes an optional element only when the
 * format asks for defaults or the value differs from the literal default tested in serialize.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [ImageCarouselWidget] under the serial name "image_carousel".
 * Only "images" is required; the other elements are optional and are written
 * only when they differ from their defaults.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ImageCarouselSerializer : GeneratedSerializer<ImageCarouselWidget> {

    /**
     * Indices 0 to 9 follow the order of the addElement calls; the second argument marks an
     * element optional, so images (index 0) is the only required one.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("image_carousel", this, 10).apply {
            addElement("images", false)
            addElement("auto_scroll", true)
            addElement("auto_scroll_interval", true)
            addElement("show_indicators", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    /**
     * Array position must equal element index; images and event_params reuse the model's lazily
     * held serializers, with event_params made nullable like id.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ImageCarouselWidget.childSerializers
        return arrayOf(
            childSerializers[0].value,
            Boolean.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            (childSerializers[6].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ImageCarouselWidget {
        return decoder.decodeStructure(descriptor) {
            val childSerializers = ImageCarouselWidget.childSerializers
            // The zero and false starting values of the locals below are placeholders; the mask
            // tells the constructor which ones were actually read.
            var images: List<*>? = null
            var id: String? = null
            var eventParams: Map<*, *>? = null
            // Bit mask of the elements present in the input; the model applies defaults for the rest.
            var seen = 0
            var autoScroll = false
            var autoScrollInterval = 0
            var showIndicators = false
            var widthPercent = 0
            var topMargin = 0
            var visible = false
            var hasGutter = false

            // Input order is free; each element sets its own bit, index i giving 1 shl i. Example:
            // input with only images and width_percent gives seen = 0x1 or 0x10 = 0x11. A key
            // given twice is read twice, keeping the later value with the bit unchanged. Any index
            // other than 0 to 9 or DECODE_DONE throws UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The value read so far is passed as the previous value, which a format
                        // may use to merge a repeated element.
                        images = decodeSerializableElement(descriptor, 0, childSerializers[0].value, images) as List<*>?
                        seen = seen or 1
                    }
                    1 -> {
                        autoScroll = decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        autoScrollInterval = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        showIndicators = decodeBooleanElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        widthPercent = decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        id = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, id)
                        seen = seen or 0x20
                    }
                    6 -> {
                        eventParams = decodeNullableSerializableElement(descriptor, 6, childSerializers[6].value, eventParams) as Map<*, *>?
                        seen = seen or 0x40
                    }
                    7 -> {
                        topMargin = decodeIntElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        visible = decodeBooleanElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        hasGutter = decodeBooleanElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Arguments after the mask follow element index order 0 to 9.
            ImageCarouselWidget(
                seen,
                images,
                autoScroll,
                autoScrollInterval,
                showIndicators,
                widthPercent,
                id,
                eventParams,
                topMargin,
                visible,
                hasGutter
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ImageCarouselWidget) {
        encoder.encodeStructure(descriptor) {
            val childSerializers = ImageCarouselWidget.childSerializers
            // Written on every call with no condition, even when the list is empty.
            encodeSerializableElement(descriptor, 0, childSerializers[0].value as SerializationStrategy<List<*>>, value.images)
            // Each optional element is written when shouldEncodeElementDefault is true (for
            // example Json with encodeDefaults) or its value differs from the default tested here:
            // auto_scroll false, interval 8000, indicators true, width 100, id and event_params
            // null, top margin 0, visible true, gutter false. Example: widthPercent 100 is
            // omitted, 80 is written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.autoScroll) encodeBooleanElement(descriptor, 1, value.autoScroll)
            // Omission rests only on these literals; a dropped value is rebuilt on decode from the
            // model's own default, so the two must be equal for a round trip to keep the value.
            if (shouldEncodeElementDefault(descriptor, 2) || value.autoScrollInterval != 8000) encodeIntElement(descriptor, 2, value.autoScrollInterval)
            if (shouldEncodeElementDefault(descriptor, 3) || !value.showIndicators) encodeBooleanElement(descriptor, 3, value.showIndicators)
            if (shouldEncodeElementDefault(descriptor, 4) || value.widthPercent != 100) encodeIntElement(descriptor, 4, value.widthPercent)
            // id goes through the non-null String serializer; encodeNullableSerializableElement
            // writes a null itself, which happens here only when defaults are being encoded.
            if (shouldEncodeElementDefault(descriptor, 5) || value.id != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.id)
            if (shouldEncodeElementDefault(descriptor, 6) || value.eventParams != null) encodeNullableSerializableElement(descriptor, 6, childSerializers[6].value as SerializationStrategy<Map<*, *>>, value.eventParams)
            if (shouldEncodeElementDefault(descriptor, 7) || value.topMargin != 0) encodeIntElement(descriptor, 7, value.topMargin)
            if (shouldEncodeElementDefault(descriptor, 8) || !value.visible) encodeBooleanElement(descriptor, 8, value.visible)
            if (shouldEncodeElementDefault(descriptor, 9) || value.hasGutter) encodeBooleanElement(descriptor, 9, value.hasGutter)
        }
    }
}

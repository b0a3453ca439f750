/*
 * Converts PopularVratWidget to and from a structured format through kotlinx.serialization, under
 * the serial name "popular_vrat_widget" with ten elements whose indices the descriptor sets.
 * childSerializers, the branches of deserialize and the index arguments in serialize all follow
 * that order, so all four must change together. Decoding collects elements in any order into
 * locals plus a bit mask, which is passed as seen1 to the widget's constructor. Encoding writes
 * the three required elements every time, and each optional element only when it differs from its
 * default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object PopularVratWidgetSerializer : GeneratedSerializer<PopularVratWidget> {

    /**
     * Only chips, cta_text and collapse_cta_text are required (false). cta_text and
     * collapse_cta_text still accept null, because their serializers are nullable.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("popular_vrat_widget", this, 10).apply {
            addElement("header", true)
            addElement("chips", false)
            addElement("cta_text", false)
            addElement("collapse_cta_text", false)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    /**
     * Entry 0 is PanchangamCardHeaderSerializer made nullable. Entries 1 and 6 come from the
     * widget's own childSerializers list, and entry 6 is cast to KSerializer<Any> so that
     * .nullable can wrap the event_params map.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PanchangamCardHeaderSerializer.nullable,
            PopularVratWidget.childSerializers[1].value,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            (PopularVratWidget.childSerializers[6].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    public override fun deserialize(decoder: Decoder): PopularVratWidget {
        val descriptor = PopularVratWidgetSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far.
        var index = 0

        // Locals start at null, 0 or false, but serialize treats 100 as the default for
        // width_percent and true as the default for visible. For those two elements, only the mask
        // shows whether the element was read or left at its starting value.
        var header: LorsanixHeader? = null
        var chips: List<FastItem>? = null
        // footerCtaText and collapseFooterCtaText hold the elements serialized as cta_text and
        // collapse_cta_text.
        var footerCtaText: String? = null
        var collapseFooterCtaText: String? = null
        var widthPercent: Int = 0
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin: Int = 0
        var visible: Boolean = false
        var hasGutter: Boolean = false

        var decoding: Boolean = true
        while (decoding) {
            // -1 ends the loop, and any index outside 0 to 9 throws SerializationException.
            // Element n sets bit 1 shl n. An input with every element except header yields index
            // 0x3FE, and one with only the three required elements yields 2 or 4 or 8 = 0xE.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false

                // header is read with PanchangamCardHeaderSerializer into a LorsanixHeader, the same
                // serializer that entry 0 of childSerializers wraps.
                0 -> {
                    header =
                        composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = PanchangamCardHeaderSerializer,
                            previousValue = header,
                        )
                    index = index or 1
                }

                1 -> {
                    val deserializable = PopularVratWidget.childSerializers[1].value
                        as DeserializationStrategy<List<FastItem>>
                    // chips is passed back as previousValue, so a repeated chips key gives the
                    // decoder the list already read.
                    chips = composite.decodeSerializableElement(descriptor, 1, deserializable, chips)
                    index = index or 2
                }

                2 -> run {
                    footerCtaText = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = String.serializer(),
                        previousValue = footerCtaText,
                    )
                    index = index or 4
                }

                3 -> run {
                    collapseFooterCtaText = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = collapseFooterCtaText,
                    )
                    index = index or 8
                }

                4 -> {
                    widthPercent = composite.decodeIntElement(descriptor, 4)
                    index = index or 0x10
                }

                5 -> run {
                    id = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = String.serializer(),
                        previousValue = id,
                    )
                    index = index or 0x20
                }

                6 -> {
                    val eventParamsDeserializer = PopularVratWidget.childSerializers[6].value
                        as DeserializationStrategy<Map<String, String>?>
                    eventParams = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = eventParamsDeserializer,
                        previousValue = eventParams,
                    )
                    index = index or 0x40
                }

                7 -> {
                    topMargin = composite.decodeIntElement(descriptor, 7)
                    index = index or 0x80
                }

                8 -> {
                    visible = composite.decodeBooleanElement(descriptor, 8)
                    index = index or 0x100
                }

                9 -> {
                    hasGutter = composite.decodeBooleanElement(descriptor, 9)
                    index = index or 0x200
                }

                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }

        composite.endStructure(descriptor)

        // seen1 carries the mask alongside every local, including any still at its starting value,
        // so the constructor receives which elements were actually read.
        return PopularVratWidget(
            seen1 = index,
            header = header,
            chips = chips,
            footerCtaText = footerCtaText,
            collapseFooterCtaText = collapseFooterCtaText,
            widthPercent = widthPercent,
            id = id,
            eventParams = eventParams,
            topMargin = topMargin,
            visible = visible,
            hasGutter = hasGutter,
        )
    }

    public override fun serialize(
        encoder: Encoder,
        value: PopularVratWidget,
    ) {
        val descriptor = PopularVratWidgetSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)

        // header is written when non-null or when defaults are requested, using the same
        // PanchangamCardHeaderSerializer that decoding uses.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.header != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                PanchangamCardHeaderSerializer,
                value.header,
            )
        }

        // chips, cta_text and collapse_cta_text are written unconditionally because they are
        // required. The two texts go through encodeNullableSerializableElement, so a null text is
        // passed to the encoder as a null value.
        val serializable = PopularVratWidget.childSerializers[1].value
            as SerializationStrategy<List<FastItem>>
        composite.encodeSerializableElement(descriptor, 1, serializable, value.chips)

        composite.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.footerCtaText,
        )

        composite.encodeNullableSerializableElement(
            descriptor,
            3,
            String.serializer(),
            value.collapseFooterCtaText,
        )

        // Optional scalars are compared with their defaults: width_percent 100, top_margin 0 and
        // visible true. When the format does not want defaults, a widthPercent of 100 writes
        // nothing, and 80 writes the element.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.widthPercent != 100) {
            composite.encodeIntElement(descriptor, 4, value.widthPercent)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.id != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.id,
            )
        }

        // event_params is written only when non-null or when defaults are requested. The map
        // serializer from the widget's list is cast to a non-null SerializationStrategy and handed
        // to encodeNullableSerializableElement.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.eventParams != null) {
            val eventParamsSerializer = PopularVratWidget.childSerializers[6].value
                as SerializationStrategy<Map<String, String>>
            composite.encodeNullableSerializableElement(descriptor, 6, eventParamsSerializer, value.eventParams)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.topMargin != 0) {
            composite.encodeIntElement(descriptor, 7, value.topMargin)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.visible != true) {
            composite.encodeBooleanElement(descriptor, 8, value.visible)
        }

        // hasGutter defaults to false, so only a true value is written unless defaults are
        // requested.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.hasGutter) {
            composite.encodeBooleanElement(descriptor, 9, value.hasGutter)
        }

        composite.endStructure(descriptor)
    }
}

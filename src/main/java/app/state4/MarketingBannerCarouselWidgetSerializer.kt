/*
 * Converts MarketingBannerCarouselWidget to and from a structured format through
 * kotlinx.serialization, under the serial name "marketing_banner_carousel_widget" with nine
 * elements. The descriptor fixes each element's index and name. childSerializers, the branches of
 * deserialize and the indices in serialize all follow that same order. Decoding takes elements in
 * whatever order the decoder yields them, records each in a bit mask, and hands the mask with the
 * values to the widget's constructor. Encoding always writes banners, and writes each other
 * element only when the format asks for defaults or the value differs from its default.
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
public object MarketingBannerCarouselWidgetSerializer :
    GeneratedSerializer<MarketingBannerCarouselWidget> {

    /**
     * The order of the addElement calls sets element indices 0 to 8 for this whole object. The
     * second argument marks an element optional, so banners (false) is the only required one.
     * Reordering or inserting an element means changing childSerializers, every branch of
     * deserialize and every index in serialize together.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("marketing_banner_carousel_widget", this, 9).apply {
            addElement("banners", false)
            addElement("auto_scroll_interval_ms", true)
            addElement("auto_scroll", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    /**
     * Returns one serializer per element in descriptor order. Entries 0 and 5 come from the
     * widget's own childSerializers list. Entry 5 is cast to KSerializer<Any> so that .nullable
     * can wrap it, which lets event_params be null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MarketingBannerCarouselWidget.childSerializers[0].value,
            Long.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            (MarketingBannerCarouselWidget.childSerializers[5].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    public override fun deserialize(decoder: Decoder): MarketingBannerCarouselWidget {
        val descriptor = MarketingBannerCarouselWidgetSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far.
        var index = 0

        // Each local starts at null, 0 or false, while serialize treats 5000, true and 100 as the
        // defaults for three of these elements. So an element missing from the input can be told
        // apart from one read as zero or false only by its bit in index.
        var banners: List<BannerMedia>? = null
        var autoScrollIntervalMs: Long = 0L
        var autoScroll: Boolean = false
        var widthPercent: Int = 0
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin: Int = 0
        var visible: Boolean = false
        var hasGutter: Boolean = false

        var decoding: Boolean = true
        while (decoding) {
            // A return of -1 ends the loop, and any index outside 0 to 8 throws
            // SerializationException. Element n sets bit 1 shl n, so reading only banners and
            // auto_scroll leaves index at 1 or 4 = 5.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false

                0 -> {
                    val deserializable = MarketingBannerCarouselWidget.childSerializers[0].value
                        as DeserializationStrategy<List<BannerMedia>>
                    // The current banners is passed as previousValue, so a repeated banners key
                    // gives the decoder the value already read.
                    banners =
                        composite.decodeSerializableElement(descriptor, 0, deserializable, banners)
                    index = index or 1
                }

                1 -> {
                    autoScrollIntervalMs = composite.decodeLongElement(descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    autoScroll = composite.decodeBooleanElement(descriptor, 2)
                    index = index or 4
                }

                3 -> {
                    widthPercent = composite.decodeIntElement(descriptor, 3)
                    index = index or 8
                }

                4 -> run {
                    id = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = String.serializer(),
                        previousValue = id,
                    )
                    index = index or 0x10
                }

                5 -> {
                    val eventParamsDeserializer = MarketingBannerCarouselWidget.childSerializers[5].value
                        as DeserializationStrategy<Map<String, String>?>
                    eventParams = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = eventParamsDeserializer,
                        previousValue = eventParams,
                    )
                    index = index or 0x20
                }

                6 -> {
                    topMargin = composite.decodeIntElement(descriptor, 6)
                    index = index or 0x40
                }

                7 -> {
                    visible = composite.decodeBooleanElement(descriptor, 7)
                    index = index or 0x80
                }

                8 -> {
                    hasGutter = composite.decodeBooleanElement(descriptor, 8)
                    index = index or 0x100
                }

                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }

        composite.endStructure(descriptor)

        // The mask goes to the constructor as seen1 together with every local, including those
        // still at their starting values, so the constructor learns which elements were actually
        // read.
        return MarketingBannerCarouselWidget(
            seen1 = index,
            banners = banners,
            autoScrollIntervalMs = autoScrollIntervalMs,
            autoScroll = autoScroll,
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
        value: MarketingBannerCarouselWidget,
    ) {
        val descriptor = MarketingBannerCarouselWidgetSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)

        // banners is written unconditionally because it is the one required element.
        composite.encodeSerializableElement(
            descriptor,
            0,
            MarketingBannerCarouselWidget.childSerializers[0].value
                as SerializationStrategy<List<BannerMedia>>,
            value.banners,
        )

        // Each optional element is written when shouldEncodeElementDefault reports that the format
        // wants defaults, or when the value differs from its default. When the format does not
        // want defaults, an interval of 5000 writes nothing, while 3000 writes
        // auto_scroll_interval_ms.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.autoScrollIntervalMs != 5000L) {
            composite.encodeLongElement(descriptor, 1, value.autoScrollIntervalMs)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.autoScroll != true) {
            composite.encodeBooleanElement(descriptor, 2, value.autoScroll)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.widthPercent != 100) {
            composite.encodeIntElement(descriptor, 3, value.widthPercent)
        }

        // The default for id and event_params is null, so a non-null value is always written, and
        // a null one only when defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.id != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.id,
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.eventParams != null) {
            val serializable = MarketingBannerCarouselWidget.childSerializers[5].value
                as SerializationStrategy<Map<String, String>>
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                serializable,
                value.eventParams,
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.topMargin != 0) {
            composite.encodeIntElement(descriptor, 6, value.topMargin)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.visible != true) {
            composite.encodeBooleanElement(descriptor, 7, value.visible)
        }

        // hasGutter defaults to false, so it is written only when true or when defaults are
        // requested.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.hasGutter) {
            composite.encodeBooleanElement(descriptor, 8, value.hasGutter)
        }

        composite.endStructure(descriptor)
    }
}

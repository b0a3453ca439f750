/*
 * Converts MediaComponent to and from a thirteen-element structure of strings, integers, nested
 * components and a list of child media. Every element is optional and nullable. deserialize starts
 * each local at null, fills whichever keys the input holds, and builds the component after the
 * structure ends. serialize skips any null field unless the encoder asks for defaults. Nested
 * parts go to BorderComponentSerializer, InsetsComponentSerializer,
 * CarouselIndicatorPayloadSerializer and CarouselNavButtonPayloadSerializer, so their own keys and
 * defaults apply inside those elements.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object MediaComponentSerializer : GeneratedSerializer<MediaComponent> {

    /**
     * The thirteen elements are numbered by their order here, 0 for type through 12 for deeplink;
     * snake-case keys such as peek_width and nav_button map to the peekWidth and navButton fields.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.MediaComponent", MediaComponentSerializer, 13).apply {
        addElement("type", true)
        addElement("url", true)
        addElement("style", true)
        addElement("height", true)
        addElement("width", true)
        addElement("border", true)
        addElement("inset", true)
        addElement("items", true)
        addElement("thumbnail", true)
        addElement("peek_width", true)
        addElement("indicator", true)
        addElement("nav_button", true)
        addElement("deeplink", true)
    }

    /**
     * Entry i must serve element i. The items entry is not built here but taken from slot 7 of
     * MediaComponent.serializers through .value, the same source deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable, // type
        StringSerializer.nullable, // url
        StringSerializer.nullable, // style
        IntSerializer.nullable, // height
        IntSerializer.nullable, // width
        BorderComponentSerializer.nullable, // border
        InsetsComponentSerializer.nullable, // inset
        MediaComponent.serializers[7].value.nullable, // items
        StringSerializer.nullable, // thumbnail
        IntSerializer.nullable, // peek_width
        CarouselIndicatorPayloadSerializer.nullable, // indicator
        CarouselNavButtonPayloadSerializer.nullable, // nav_button
        StringSerializer.nullable, // deeplink
    )

    override fun deserialize(decoder: Decoder): MediaComponent {
        val descriptor = descriptor
        // The array is read once per call, and only its slot 7 is used, for the items list.
        val childSerializers = MediaComponent.serializers
        var type: String? = null
        var url: String? = null
        var style: String? = null
        var height: Int? = null
        var width: Int? = null
        var border: BorderComponent? = null
        var inset: Inset? = null
        var items: List<MediaComponent>? = null
        var thumbnail: String? = null
        var peekWidth: Int? = null
        var indicator: CarouselIndicatorPayload? = null
        var navButton: CarouselNavButtonPayload? = null
        var deeplink: String? = null

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // Keys may arrive in any order; an index above 12 throws UnknownFieldException, and
            // DECODE_DONE ends the loop.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> type = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, type)
                1 -> url = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, url)
                2 -> style = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, style)
                3 -> height = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer, height)
                4 -> width = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer, width)
                5 -> border = composite.decodeNullableSerializableElement(descriptor, 5, BorderComponentSerializer, border)
                // The inset element goes through InsetsComponentSerializer, so a present inset
                // object with no keys decodes as all-zero and sticky, while a missing inset key
                // leaves null.
                6 -> inset = composite.decodeNullableSerializableElement(descriptor, 6, InsetsComponentSerializer, inset)
                // items has type List<MediaComponent>, so the input can nest media inside media.
                7 -> items = composite.decodeNullableSerializableElement(descriptor, 7, childSerializers[7].value, items)
                8 -> thumbnail = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, thumbnail)
                9 -> peekWidth = composite.decodeNullableSerializableElement(descriptor, 9, IntSerializer, peekWidth)
                10 -> indicator = composite.decodeNullableSerializableElement(descriptor, 10, CarouselIndicatorPayloadSerializer, indicator)
                // nav_button is decoded by CarouselNavButtonPayloadSerializer, whose four fields
                // are each null when absent.
                11 -> navButton = composite.decodeNullableSerializableElement(descriptor, 11, CarouselNavButtonPayloadSerializer, navButton)
                12 -> deeplink = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, deeplink)
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure must follow the last element and come before the component is built; it
        // closes the structure that beginStructure opened.
        composite.endStructure(descriptor)

        // Arguments are passed by name, so the order of the locals need not match the constructor;
        // keys absent from input reach it as null.
        return MediaComponent(
            type = type,
            url = url,
            style = style,
            height = height,
            width = width,
            border = border,
            inset = inset,
            items = items,
            thumbnail = thumbnail,
            peekWidth = peekWidth,
            indicator = indicator,
            navButton = navButton,
            deeplink = deeplink,

            )
    }

    /**
     * Elements go out in index order, 0 to 12, whatever order they were read in.
     */
    override fun serialize(encoder: Encoder, value: MediaComponent) {
        val descriptor = descriptor
        val childSerializers = MediaComponent.serializers
        val composite = encoder.beginStructure(descriptor)

        // An element equal to its default is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.url != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.url)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.style != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.style)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.height != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.height)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.width != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.width)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.border != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, BorderComponentSerializer, value.border)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.inset != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, InsetsComponentSerializer, value.inset)
        }
        // Example: a component with only url and an empty items list writes both, since an empty
        // list is not null; items = null with defaults off writes nothing for index 7.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.items != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, childSerializers[7].value, value.items)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.thumbnail != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.thumbnail)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.peekWidth != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, IntSerializer, value.peekWidth)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.indicator != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, CarouselIndicatorPayloadSerializer, value.indicator)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.navButton != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, CarouselNavButtonPayloadSerializer, value.navButton)
        }
        // Each null check treats null as the default, so with defaults off a component holding
        // only a deeplink writes a single element.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.deeplink != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.deeplink)
        }

        composite.endStructure(descriptor)
    }
}

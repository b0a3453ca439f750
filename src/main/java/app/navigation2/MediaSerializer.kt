/*
 * Converts BannerItem values to and from a "media" structure of fourteen elements. The descriptor
 * assigns the indices, childSerializers lists each element's serializer at its index, deserialize
 * fills locals by index, and serialize writes values by index. url is the only required element.
 * Every other element decodes to a fixed default when absent and is omitted on encode when equal
 * to that default, unless the format asks for defaults. The event_params map serializer comes from
 * BannerItem.lazySerializers at index 10.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MediaSerializer : GeneratedSerializer<BannerItem> {
    /**
     * The order of the addElement calls sets the indices: url through corner_radius take 0 to 6.
     * cta 7 and width_percent through has_gutter take 8 to 13, which are Banner's elements 1 to 7
     * shifted up by six. The count 14 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("media", this, 14).apply {
            addElement("url", isOptional = false)
            addElement("type", isOptional = true)
            addElement("content_description", isOptional = true)
            addElement("height", isOptional = true)
            addElement("width", isOptional = true)
            addElement("show_controls", isOptional = true)
            addElement("corner_radius", isOptional = true)
            addElement("cta", isOptional = true)
            addElement("width_percent", isOptional = true)
            addElement("id", isOptional = true)
            addElement("event_params", isOptional = true)
            addElement("top_margin", isOptional = true)
            addElement("visible", isOptional = true)
            addElement("has_gutter", isOptional = true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Array positions must match the descriptor indices. type, content_description, height,
        // width, cta, id and event_params are wrapped as nullable. Entry 10 of
        // BannerItem.lazySerializers must resolve to a Map<String, String> serializer, or the !!
        // or the cast fails.
        val childSerializers = BannerItem.lazySerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer(),
            Int.serializer(),
            CtaSerializer.nullable,
            Int.serializer(),
            String.serializer().nullable,
            (childSerializers[10]!!.value as KSerializer<Map<String, String>>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BannerItem {
        val dec = decoder.beginStructure(descriptor)
        val childSerializers = BannerItem.lazySerializers

        // url starts null only so that a missing key can be detected. Every other local holds the
        // default restored when its key is absent, and each must equal the value serialize
        // compares against. For example, showControls false and cornerRadius 0 are not written and
        // come back as false and 0.
        var url: String? = null
        var type: String? = null
        var content_description: String? = null
        var height: Int? = null
        var width: Int? = null
        var show_controls: Boolean = false
        var corner_ratio: Int = 0
        var cta: CtaComponent? = null
        var width_percent: Int = 100
        var id: String? = null
        var event_params: Map<String, String>? = null
        var top_margin: Int = 24
        var visible: Boolean = true
        var has_gutter: Boolean = true

        loop@ while (true) {
            // Keys arrive in any order, and -1 ends the loop. A repeated primitive key overwrites
            // the earlier value, and an index above 13 raises UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    url = dec.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    type = dec.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        type
                    )
                }

                2 -> {
                    content_description = dec.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        content_description
                    )
                }

                3 -> {
                    height = dec.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Int.serializer(),
                        height
                    )
                }

                4 -> {
                    width = dec.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Int.serializer(),
                        width
                    )
                }

                5 -> {
                    show_controls = dec.decodeBooleanElement(descriptor, 5)
                }

                6 -> {
                    // Element 6 is named corner_radius in the descriptor. Its value lands in the
                    // local corner_ratio and is then passed on as cornerRadius.
                    corner_ratio = dec.decodeIntElement(descriptor, 6)
                }

                7 -> {
                    cta = dec.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        CtaSerializer,
                        cta
                    )
                }

                8 -> {
                    width_percent = dec.decodeIntElement(descriptor, 8)
                }

                9 -> {
                    id = dec.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        String.serializer(),
                        id
                    )
                }

                10 -> {
                    // Element 10 uses the map serializer taken from BannerItem.lazySerializers,
                    // the same entry that childSerializers and serialize read.
                    event_params = dec.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        childSerializers[10]!!.value as KSerializer<Map<String, String>>,
                        event_params
                    )
                }

                11 -> {
                    top_margin = dec.decodeIntElement(descriptor, 11)
                }

                12 -> {
                    visible = dec.decodeBooleanElement(descriptor, 12)
                }

                13 -> {
                    has_gutter = dec.decodeBooleanElement(descriptor, 13)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The url check runs inside this constructor call, after the structure is closed. Input
        // without a url key fails with MissingFieldException naming "url" and the serial name
        // "media".
        return BannerItem(
            url = url ?: throw MissingFieldException("url", descriptor.serialName),
            type = type,
            contentDescription = content_description,
            height = height,
            width = width,
            showControls = show_controls,
            cornerRadius = corner_ratio,
            cta = cta,
            id = id,
            eventParams = event_params,
            topMargin = top_margin,
            visible = visible,
            hasGutter = has_gutter,
            widthPercent = width_percent
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: BannerItem
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val childSerializers = BannerItem.lazySerializers
        // url has no default, so it is always written first.
        composite.encodeStringElement(desc, 0, value.url)
        if (composite.shouldEncodeElementDefault(
                desc,
                1
            ) || value.type != null
        ) composite.encodeNullableSerializableElement(
            desc,
            1,
            String.serializer(),
            value.type
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                2
            ) || value.contentDescription != null
        ) composite.encodeNullableSerializableElement(
            desc,
            2,
            String.serializer(),
            value.contentDescription
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                3
            ) || value.height != null
        ) composite.encodeNullableSerializableElement(
            desc,
            3,
            Int.serializer(),
            value.height
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                4
            ) || value.width != null
        ) composite.encodeNullableSerializableElement(
            desc,
            4,
            Int.serializer(),
            value.width
        )
        // showControls defaults to false, so it is written only when true or when defaults are
        // requested. The elements below follow the same rule against 0, null, 100 and 24.
        if (composite.shouldEncodeElementDefault(
                desc,
                5
            ) || value.showControls
        ) composite.encodeBooleanElement(desc, 5, value.showControls)
        if (composite.shouldEncodeElementDefault(
                desc,
                6
            ) || value.cornerRadius != 0
        ) composite.encodeIntElement(desc, 6, value.cornerRadius)
        if (composite.shouldEncodeElementDefault(
                desc,
                7
            ) || value.cta != null
        ) composite.encodeNullableSerializableElement(
            desc,
            7,
            CtaSerializer,
            value.cta
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                8
            ) || value.widthPercent != 100
        ) composite.encodeIntElement(desc, 8, value.widthPercent)
        if (composite.shouldEncodeElementDefault(
                desc,
                9
            ) || value.id != null
        ) composite.encodeNullableSerializableElement(
            desc,
            9,
            String.serializer(),
            value.id
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                10
            ) || value.eventParams != null
        ) composite.encodeNullableSerializableElement(
            desc,
            10,
            childSerializers[10]!!.value as KSerializer<Map<String, String>>,
            value.eventParams
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                11
            ) || value.topMargin != 24
        ) composite.encodeIntElement(desc, 11, value.topMargin)
        // visible and hasGutter default to true, so each is written only when false or when
        // defaults are requested. For example, an item holding only a url, with every other field
        // at its default, encodes as just the url.
        if (composite.shouldEncodeElementDefault(
                desc,
                12
            ) || !value.visible
        ) composite.encodeBooleanElement(desc, 12, value.visible)
        if (composite.shouldEncodeElementDefault(
                desc,
                13
            ) || !value.hasGutter
        ) composite.encodeBooleanElement(desc, 13, value.hasGutter)
        composite.endStructure(desc)

    }
}

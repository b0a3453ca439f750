/*
 * Serializes CarouselComponent under the serial name "carousal" with kotlinx.serialization. The
 * descriptor lists nine elements, and their indexes 0 to 8 are shared by childSerializers,
 * serialize and deserialize, so all four must keep the same order. serialize writes an element
 * only when it differs from its default or when the format asks for defaults. deserialize reads
 * elements in any order into locals and records each read in a bit mask. It then passes the mask
 * and the values to the CarouselComponent constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object CarousalSerializer : GeneratedSerializer<CarouselComponent> {
    /**
     * Every element is added with isOptional = true, so input lacking any of them still decodes.
     * "cards" is the key for the widgets property.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("carousal", this, 9).apply {
        addElement("cards", true)
        addElement("title", true)
        addElement("sub_title", true)
        addElement("top_margin", true)
        addElement("primary_cta", true)
        addElement("visible", true)
        addElement("rows", true)
        addElement("id", true)
        addElement("event_params", true)
    }

    /**
     * The array is indexed like the descriptor. top_margin, visible and rows use plain Int and
     * Boolean serializers, and every other element is made nullable. Elements 0 and 8 come from
     * CarouselComponent.lazySerializers, cast to KSerializer<Any>.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CarouselComponent.lazySerializers
        return arrayOf(
            (lazySerializers[0].value as KSerializer<Any>).nullable,
            TextComponentSerializer.nullable,
            TextComponentSerializer.nullable,
            Int.serializer(),
            CtaSerializer.nullable,
            Boolean.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            (lazySerializers[8].value as KSerializer<Any>).nullable
        )
    }

    override fun serialize(encoder: Encoder, value: CarouselComponent) {
        val output = encoder.beginStructure(descriptor)
        // Each block below writes its element only if the format encodes defaults or the value is
        // not the default. The defaults are null for object fields, 24 for top_margin, true for
        // visible and 1 for rows. For example, topMargin = 24 is skipped in a format that drops
        // defaults, while 16 is written.
        val lazySerializers = CarouselComponent.lazySerializers

        // Encodes 'cards'
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.widgets != null) {
            output.encodeNullableSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<Any>, value.widgets)
        }

        // Encodes 'title'
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.title)
        }

        // Encodes 'sub_title'
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.subTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, value.subTitle)
        }

        // Encodes 'top_margin'
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.topMargin != 24) {
            output.encodeIntElement(descriptor, 3, value.topMargin)
        }

        // Encodes 'primary_cta'
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.primaryCta != null) {
            output.encodeNullableSerializableElement(descriptor, 4, CtaSerializer, value.primaryCta)
        }

        // Encodes 'visible'
        if (output.shouldEncodeElementDefault(descriptor, 5) || !value.visible) {
            output.encodeBooleanElement(descriptor, 5, value.visible)
        }

        // Encodes 'rows'
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.rows != 1) {
            output.encodeIntElement(descriptor, 6, value.rows)
        }

        // Encodes 'id'
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.id)
        }

        // Encodes 'event_params'
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.eventParams != null) {
            output.encodeNullableSerializableElement(descriptor, 8, lazySerializers[8].value as KSerializer<Any>, value.eventParams)
        }

        // Elements skipped above are absent from the output, not written as null.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CarouselComponent {
        val descriptor = this.descriptor
        val struct = decoder.beginStructure(descriptor)
        val lazySerializers = CarouselComponent.lazySerializers

        var decoding = true
        // Bit mask of the fields read from the input
        var index = 0
        // Locals start at 0, false or null. An element missing from the input keeps this
        // placeholder; for example, visible stays false. Only its clear bit in index marks it as
        // unread.
        var titleV0: List<BannerComponent>? = null
        var titleV1: TextComponent? = null
        var titleV2: TextComponent? = null
        var titleV3 = 0
        var titleV4: CtaComponent? = null
        var titleV5 = false
        var titleV6 = 0
        var titleV7: String? = null
        var titleV8: Map<String, String>? = null

        while (decoding) {
            // decodeElementIndex returns the next element's index in input order, or -1 when the
            // object ends. Any index outside 0 to 8 throws UnknownFieldException.
            when (val i = struct.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed as previousValue, so a repeated key hands the
                    // decoder what was read before.
                    titleV0 = struct.decodeNullableSerializableElement(
                        descriptor, 0, lazySerializers[0].value as KSerializer<List<BannerComponent>>, titleV0
                    )
                    // Bit n of index is set for element n, from 1 for cards up to 0x100 for
                    // event_params. If only cards and rows are read, index = 1 or 0x40 = 0x41.
                    index = index or 1
                }

                1 -> {
                    titleV1 = struct.decodeNullableSerializableElement(
                        descriptor, 1, TextComponentSerializer, titleV1
                    )
                    index = index or 2
                }

                2 -> {
                    titleV2 = struct.decodeNullableSerializableElement(
                        descriptor, 2, TextComponentSerializer, titleV2
                    )
                    index = index or 4
                }

                3 -> {
                    // Int and Boolean elements are decoded directly without a nullable wrapper,
                    // matching the plain serializers in childSerializers.
                    titleV3 = struct.decodeIntElement(descriptor, 3)
                    index = index or 8
                }

                4 -> {
                    titleV4 = struct.decodeNullableSerializableElement(
                        descriptor, 4, CtaSerializer, titleV4
                    )
                    index = index or 0x10
                }

                5 -> {
                    titleV5 = struct.decodeBooleanElement(descriptor, 5)
                    index = index or 0x20
                }

                6 -> {
                    titleV6 = struct.decodeIntElement(descriptor, 6)
                    index = index or 0x40
                }

                7 -> {
                    titleV7 = struct.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), titleV7
                    )
                    index = index or 0x80
                }

                8 -> {
                    // Element 8 is read as a Map<String, String> through the lazy serializer cast
                    // to that type.
                    titleV8 = struct.decodeNullableSerializableElement(
                        descriptor, 8, lazySerializers[8].value as KSerializer<Map<String, String>>, titleV8
                    )
                    index = index or 0x100
                }

                else -> throw UnknownFieldException(i)
            }
        }

        struct.endStructure(descriptor)
        // The mask is passed first, then the nine values in descriptor order.
        return CarouselComponent(
            index,
            titleV0,
            titleV1,
            titleV2,
            titleV3,
            titleV4,
            titleV5,
            titleV6,
            titleV7,
            titleV8
        )
    }
}

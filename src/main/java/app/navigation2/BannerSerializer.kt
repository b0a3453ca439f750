/*
 * Converts Banner values to and from any kotlinx.serialization format as a structure named
 * "banner" with eight elements. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all address elements by those same indices, so the
 * three must change together. Only media is required. Decoding starts every other field at a
 * default and overwrites it only when its key is present. Encoding skips any optional field still
 * equal to that default unless the format asks for defaults. The event_params map serializer comes
 * from Banner.lazySerializers at index 4 in all three methods.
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
object BannerSerializer : GeneratedSerializer<Banner> {
    /**
     * The order of the addElement calls sets the indices used below: media 0, cta 1, width_percent
     * 2, id 3, event_params 4, top_margin 5, visible 6, has_gutter 7. The count passed in (8) must
     * equal the number of addElement calls, and isOptional marks which keys may be absent from
     * input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("banner", this, 8).apply {
            addElement("media", isOptional = false)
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
        // Positions in this array must line up with the descriptor indices, and nullable wrappers
        // sit on the elements whose Banner properties accept null. Entry 4 of
        // Banner.lazySerializers must be non-null and resolve to a Map<String, String> serializer,
        // or the !! or the cast fails.
        val childSerializers = Banner.lazySerializers
        return arrayOf(
            MediaSerializer,
            CtaSerializer.nullable,
            Int.serializer(),
            String.serializer().nullable,
            (childSerializers[4]!!.value as KSerializer<Map<String, String>>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Banner {
        val dec = decoder.beginStructure(descriptor)
        val childSerializers = Banner.lazySerializers

        // Each local starts at the value Banner gets when its key is absent. These must match the
        // defaults checked in serialize, or a value skipped on encode comes back different. For
        // example, widthPercent 100 is not written, and decoding the missing key restores 100 from
        // here. media starts null so its absence can be detected after the loop.
        var media: BannerItem? = null
        var cta: CtaComponent? = null
        var width_percent = 100
        var id: String? = null
        var event_params: Map<String, String>? = null
        var top_margin = 24
        var visible = true
        var has_gutter = true

        loop@ while (true) {
            // The decoder returns the index of the next key present, or -1 when the structure
            // ends. Keys may arrive in any order, and a repeated primitive key simply overwrites
            // the earlier value. An index outside 0..7 raises UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    media = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        MediaSerializer,
                        media
                    )
                }

                1 -> {
                    cta = dec.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        CtaSerializer,
                        cta
                    )
                }

                2 -> {
                    width_percent = dec.decodeIntElement(descriptor, 2)
                }

                3 -> {
                    id = dec.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        id
                    )
                }

                4 -> {
                    event_params = dec.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        childSerializers[4]!!.value as KSerializer<Map<String, String>>,
                        event_params
                    )
                }

                5 -> {
                    top_margin = dec.decodeIntElement(descriptor, 5)
                }

                6 -> {
                    visible = dec.decodeBooleanElement(descriptor, 6)
                }

                7 -> {
                    has_gutter = dec.decodeBooleanElement(descriptor, 7)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // media is the only required element, so this check runs after the whole structure has
        // been read and closed. Input without it fails with MissingFieldException naming "media"
        // and the serial name "banner".
        if (media == null) throw MissingFieldException("media", descriptor.serialName)
        return Banner(
            media = media,
            cta = cta,
            widthPercent = width_percent,
            id = id,
            eventParams = event_params,
            topMargin = top_margin,
            visible = visible,
            hasGutter = has_gutter
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: Banner
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val childSerializers = Banner.lazySerializers
        // media has no default, so it is always written.
        composite.encodeSerializableElement(desc, 0, MediaSerializer, value.media)
        // Each optional element is written only when the format requests defaults or when the
        // value differs from the default used in deserialize. With cta, id and eventParams null,
        // widthPercent 100, topMargin 24 and both flags true, only media is emitted.
        if (composite.shouldEncodeElementDefault(
                desc,
                1
            ) || value.cta != null
        ) composite.encodeNullableSerializableElement(
            desc,
            1,
            CtaSerializer,
            value.cta
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                2
            ) || value.widthPercent != 100
        ) composite.encodeIntElement(desc, 2, value.widthPercent)
        if (composite.shouldEncodeElementDefault(
                desc,
                3
            ) || value.id != null
        ) composite.encodeNullableSerializableElement(
            desc,
            3,
            String.serializer(),
            value.id
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                4
            ) || value.eventParams != null
        ) composite.encodeNullableSerializableElement(
            desc,
            4,
            childSerializers[4]!!.value as KSerializer<Map<String, String>>,
            value.eventParams
        )
        if (composite.shouldEncodeElementDefault(
                desc,
                5
            ) || value.topMargin != 24
        ) composite.encodeIntElement(desc, 5, value.topMargin)
        if (composite.shouldEncodeElementDefault(
                desc,
                6
            ) || !value.visible
        ) composite.encodeBooleanElement(desc, 6, value.visible)
        if (composite.shouldEncodeElementDefault(
                desc,
                7
            ) || !value.hasGutter
        ) composite.encodeBooleanElement(desc, 7, value.hasGutter)
        composite.endStructure(desc)

    }
}

/*
 * Reads and writes Banner under the serial name "item_third", with ten elements that are all
 * optional. The descriptor, childSerializers, deserialize and serialize share one index order from
 * 0 to 9, so the four must change together. deserialize records a bit for each element it reads
 * and hands that mask, together with the values, to Banner. serialize skips each element that
 * equals its default unless the encoder asks for defaults. The suppressions let it use
 * kotlinx-serialization internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ItemThirdSerializer : GeneratedSerializer<Banner> {
    /**
     * Marking each element optional means a missing key raises no missing-field error while
     * decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("item_third", this, 10).apply {
        addElement("title", true)
        addElement("sub_title", true)
        addElement("media", true)
        addElement("cta", true)
        addElement("width_percent", true)
        addElement("id", true)
        addElement("event_params", true)
        addElement("top_margin", true)
        addElement("visible", true)
        addElement("has_gutter", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 6 comes from Banner.lazySerializers, the same entry that deserialize and serialize
        // use for event_params.
        val strategies = Banner.lazySerializers
        return arrayOf<KSerializer<*>>(
            TextComponentSerializer.nullable,
            TextComponentSerializer.nullable,
            MediaSerializer.nullable,
            CtaSerializer.nullable,
            Int.serializer(),
            String.serializer().nullable,
            strategies[6].value.nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    /**
     * The loop takes keys in whatever order the input gives them. An index outside 0..9 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Banner {
        // Bit mask of the elements read from the input
        var inc = 0

        var title: TextComponent? = null
        var subTitle: TextComponent? = null
        var media: BannerItem? = null
        var cta: CtaComponent? = null
        // These zero, false and null values are what Banner receives for every element whose bit
        // in inc stays clear.
        var widthPercent = 0
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin: Int = 0
        var visible = false
        var hasGutter = false


        val strategies = Banner.lazySerializers
        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                // A repeated key is decoded again and overwrites the earlier value; nullable
                // elements receive the previous value as their old value. Its bit is set again
                // with no effect.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        loop = false
                    }

                    0 -> {
                        title = decodeNullableSerializableElement(
                            descriptor, 0, TextComponentSerializer, title
                        )
                        // Index n sets bit 1 shl n, so width_percent (4) sets 0x10 and has_gutter
                        // (9) sets 0x200.
                        inc = inc or 1
                    }

                    1 -> {
                        subTitle = decodeNullableSerializableElement(
                            descriptor, 1, TextComponentSerializer, subTitle
                        )
                        inc = inc or 2
                    }

                    2 -> {
                        media = decodeNullableSerializableElement(
                            descriptor, 2, MediaSerializer, media
                        )
                        inc = inc or 4
                    }

                    3 -> {
                        cta = decodeNullableSerializableElement(
                            descriptor, 3, CtaSerializer, cta
                        )
                        inc = inc or 8
                    }

                    4 -> {
                        widthPercent = decodeIntElement(descriptor, 4)
                        inc = inc or 0x10
                    }

                    5 -> {
                        id = decodeNullableSerializableElement(
                            descriptor, 5, String.serializer(), id
                        )
                        inc = inc or 0x20
                    }

                    6 -> {
                        eventParams = decodeNullableSerializableElement(
                            descriptor, 6, strategies[6].value,
                            eventParams
                        )
                        inc = inc or 0x40
                    }

                    7 -> {
                        topMargin = decodeIntElement(descriptor, 7)
                        inc = inc or 0x80
                    }

                    8 -> {
                        visible = decodeBooleanElement(descriptor, 8)
                        inc = inc or 0x100
                    }

                    9 -> {
                        hasGutter = decodeBooleanElement(descriptor, 9)
                        inc = inc or 0x200
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

        }
        // For input holding only title and top_margin 8, inc is 1 or 0x80 = 0x81, topMargin is 8,
        // and every other argument keeps its initial value.
        return Banner(inc, title, subTitle, media, cta, widthPercent, id, eventParams, topMargin, visible, hasGutter)
    }

    /**
     * Nullable elements are written when non-null. width_percent is written when it is not 33,
     * top_margin when it is not 24, and visible and has_gutter when they are false. When
     * shouldEncodeElementDefault is true, the element is written in any case.
     */
    override fun serialize(encoder: Encoder, value: Banner) {
        encoder.encodeStructure(descriptor) {
            val strategies = Banner.lazySerializers
            if (shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                encodeNullableSerializableElement(
                    descriptor, 0, TextComponentSerializer,
                    value.title
                )
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.subTitle != null) {
                encodeNullableSerializableElement(
                    descriptor, 1, TextComponentSerializer,
                    value.subTitle
                )
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.media != null) {
                encodeNullableSerializableElement(
                    descriptor, 2, MediaSerializer,
                    value.media
                )
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
                encodeNullableSerializableElement(
                    descriptor, 3, CtaSerializer,
                    value.cta
                )
            }
            // A widthPercent of 33 is omitted under default settings, while 50 is written.
            if (shouldEncodeElementDefault(descriptor, 4) || value.widthPercent != 33) {
                encodeIntElement(descriptor, 4, value.widthPercent)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.id != null) {
                encodeNullableSerializableElement(
                    descriptor, 5, String.serializer(),
                    value.id
                )
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.eventParams != null) {
                encodeNullableSerializableElement(
                    descriptor, 6, strategies[6].value, value.eventParams
                )
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.topMargin != 24) {
                encodeIntElement(descriptor, 7, value.topMargin)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || !value.visible) {
                encodeBooleanElement(descriptor, 8, value.visible)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || !value.hasGutter) {
                encodeBooleanElement(descriptor, 9, value.hasGutter)
            }
        }
    }
}

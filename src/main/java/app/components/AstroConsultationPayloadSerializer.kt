/*
 * Reads and writes AstroConsultationPayload through kotlinx.serialization with a hand-written
 * GeneratedSerializer. The descriptor fixes thirteen element names in field order, and each
 * position is the index shared by childSerializers, deserialize, serialize and the payload's
 * bitmask constructor. deserialize takes element indices from the decoder, stores each value in a
 * local and sets bit 1 shl index, then passes that mask to the payload's secondary constructor so
 * absent fields get their defaults. serialize writes a field only when the format asks for
 * defaults or the value differs from its default. The two collection serializers come from the
 * payload's companion.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * UNCHECKED_CAST covers the casts of the companion's star-typed lazy serializers to concrete List
 * and Map types, which hold only while slots 5 and 12 keep those element types.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object AstroConsultationPayloadSerializer : GeneratedSerializer<AstroConsultationPayload> {
   /**
    * The element count given here, 13, must match the number of addElement calls below.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.fennevia.common.components.AstroConsultationPayload", 
    AstroConsultationPayloadSerializer,
       13
)
        .apply {
            // Passing true marks each element optional, so input that omits any key still decodes.
            // The order of these calls assigns indices 0 through 12.
            addElement("badge_icon", true)
            addElement("badge_title", true)
            addElement("bg_image", true)
            addElement("image", true)
            addElement("title", true)
            // Index 5, highlights, is the only element given a non-nullable serializer, because
            // its default is an empty list rather than null.
            addElement("highlights", true)
            addElement("cta_icon", true)
            addElement("cta_title", true)
            addElement("cta", true)
            addElement("border", true)
            addElement("bg_color", true)
            addElement("inset", true)
            // Index 12 is the last element, so 1 shl 12 = 0x1000 is the highest bit deserialize
            // can set.
            addElement("event_params", true)
        }

    /**
     * Returns element serializers in descriptor order. Reading .value on slots 5 and 12 builds
     * those serializers on first use. Every field except highlights is wrapped with nullable
     * because its default is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        AstroConsultationPayload.lazySerializers.run {
            arrayOf(
                IconComponentSerializer.nullable,
                TitleComponent.serializer().nullable,
                MediaComponent.serializer().nullable,
                MediaComponent.serializer().nullable,
                TitleComponent.serializer().nullable,
                this[5]!!.value,
                IconComponentSerializer.nullable,
                TitleComponent.serializer().nullable,
                CtaComponent.serializer().nullable,
                BorderComponent.serializer().nullable,
                ColorComponent.serializer().nullable,
                InsetsComponent.serializer().nullable,
                (this[12]!!.value as KSerializer<Map<String, String>>).nullable,
            )
        }

    /**
     * Reading is bracketed by beginStructure and endStructure and stops only when
     * decodeElementIndex returns -1, the done marker. Any index other than -1 or 0 through 12
     * throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): AstroConsultationPayload {
        val composite = decoder.beginStructure(descriptor)

        // Every local starts as null whatever the field's default is. The bitmask, not these
        // values, decides whether the constructor keeps each one.
        var badgeIcon: IconComponent? = null
        var badgeTitle: TitleComponent? = null
        var bgImage: MediaComponent? = null
        var image: MediaComponent? = null
        var title: TitleComponent? = null
        var highlights: List<HighlightComponent>? = null
        var ctaIcon: IconComponent? = null
        var ctaTitle: TitleComponent? = null
        var cta: CtaComponent? = null
        var border: BorderComponent? = null
        var bgColor: ColorComponent? = null
        var inset: InsetsComponent? = null
        var eventParams: Map<String, String>? = null
        // Collects one bit per element index seen. For input holding only title and cta, it ends
        // as 0x10 or 0x100 = 0x110.
        var processed = 0

        // Elements may arrive in any order. A repeated key overwrites the local, and each decode
        // call is given the current local as the previous value.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop

                0 -> {
                    // Icon fields use the IconComponentSerializer object directly rather than a
                    // companion serializer() call.
                    badgeIcon = composite.decodeNullableSerializableElement(
                        descriptor, 0,
                        IconComponentSerializer,
                        badgeIcon
                    )
                    processed = processed or 1
                }

                1 -> {
                    badgeTitle = composite.decodeNullableSerializableElement(
                        descriptor, 1,
                        TitleComponent.serializer(),
                        badgeTitle
                    )
                    processed = processed or (1 shl 1)
                }

                2 -> {
                    bgImage = composite.decodeNullableSerializableElement(
                        descriptor, 2,
                        MediaComponent.serializer(),
                        bgImage
                    )
                    processed = processed or (1 shl 2)
                }

                3 -> {
                    image = composite.decodeNullableSerializableElement(
                        descriptor, 3,
                        MediaComponent.serializer(),
                        image
                    )
                    processed = processed or (1 shl 3)
                }

                4 -> {
                    title = composite.decodeNullableSerializableElement(
                        descriptor, 4,
                        TitleComponent.serializer(),
                        title
                    )
                    processed = processed or (1 shl 4)
                }

                5 -> {
                    // highlights is decoded as a non-null list, so whenever bit 0x20 is set the
                    // constructor's !! on it succeeds.
                    highlights = composite.decodeSerializableElement(
                        descriptor, 5,
                        AstroConsultationPayload.lazySerializers[5]!!.value as KSerializer<List<HighlightComponent>>,
                        highlights
                    )
                    processed = processed or (1 shl 5)
                }

                6 -> {
                    ctaIcon = composite.decodeNullableSerializableElement(
                        descriptor, 6,
                        IconComponentSerializer,
                        ctaIcon
                    )
                    processed = processed or (1 shl 6)
                }

                7 -> {
                    ctaTitle = composite.decodeNullableSerializableElement(
                        descriptor, 7,
                        TitleComponent.serializer(),
                        ctaTitle
                    )
                    processed = processed or (1 shl 7)
                }

                8 -> {
                    cta = composite.decodeNullableSerializableElement(
                        descriptor, 8,
                        CtaComponent.serializer(),
                        cta
                    )
                    processed = processed or (1 shl 8)
                }

                9 -> {
                    border = composite.decodeNullableSerializableElement(
                        descriptor, 9,
                        BorderComponent.serializer(),
                        border
                    )
                    processed = processed or (1 shl 9)
                }

                10 -> {
                    bgColor = composite.decodeNullableSerializableElement(
                        descriptor, 10,
                        ColorComponent.serializer(),
                        bgColor
                    )
                    processed = processed or (1 shl 10)
                }

                11 -> {
                    inset = composite.decodeNullableSerializableElement(
                        descriptor, 11,
                        InsetsComponent.serializer(),
                        inset
                    )
                    processed = processed or (1 shl 11)
                }

                12 -> {
                    // eventParams goes through the nullable path, so an explicit null in input
                    // leaves it null and still sets bit 0x1000.
                    eventParams = composite.decodeNullableSerializableElement(
                        descriptor, 12,
                        AstroConsultationPayload.lazySerializers[12]!!.value as KSerializer<Map<String, String>>,
                        eventParams
                    )
                    processed = processed or (1 shl 12)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure opened at the start before the object is built.
        composite.endStructure(descriptor)

        // The leading mask argument selects the bitmask constructor. A field whose bit is clear is
        // replaced by its default, so an absent highlights becomes an empty list rather than the
        // null local.
        return AstroConsultationPayload(
            processed,
            badgeIcon,
            badgeTitle,
            bgImage,
            image,
            title,
            highlights,
            ctaIcon,
            ctaTitle,
            cta,
            border,
            bgColor,
            inset,
            eventParams
        )
    }

    override fun serialize(encoder: Encoder, value: AstroConsultationPayload) {
        // Elements are written in index order between beginStructure and endStructure.
        val composite = encoder.beginStructure(descriptor)

        // Each element is written when the format asks for defaults, as Json does with
        // encodeDefaults, or when the value differs from its default. With Json's default
        // settings, a payload holding only a title produces just the title key.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.badgeIcon != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 0,
                IconComponentSerializer, value.badgeIcon
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.badgeTitle != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 1,
                TitleComponent.serializer(), value.badgeTitle
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.bgImage != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 2,
                MediaComponent.serializer(), value.bgImage
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.image != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 3,
                MediaComponent.serializer(), value.image
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.title != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 4,
                TitleComponent.serializer(), value.title
            )
        }
        // highlights is compared with an empty list by equality, so a non-empty list is always
        // written and an empty one only when defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.highlights != emptyList<Any>()) {
            composite.encodeSerializableElement(
                descriptor, 5,
                AstroConsultationPayload.lazySerializers[5]!!.value as KSerializer<List<HighlightComponent>>,
                value.highlights
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.ctaIcon != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 6,
                IconComponentSerializer, value.ctaIcon
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.ctaTitle != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 7,
                TitleComponent.serializer(), value.ctaTitle
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.cta != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 8,
                CtaComponent.serializer(), value.cta
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.border != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 9,
                BorderComponent.serializer(), value.border
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 10,
                ColorComponent.serializer(), value.bgColor
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.inset != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 11,
                InsetsComponent.serializer(), value.inset
            )
        }
        // A null eventParams is skipped unless defaults are requested, in which case it is written
        // as an explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.eventParams != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 12,
                AstroConsultationPayload.lazySerializers[12]!!.value as KSerializer<Map<String, String>>,
                value.eventParams
            )
        }

        composite.endStructure(descriptor)
    }
}

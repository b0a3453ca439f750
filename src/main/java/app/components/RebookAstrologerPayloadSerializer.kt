/*
 * Converts RebookAstrologerPayload to and from a 17-element structure whose keys are snake_case
 * names. The descriptor fixes each key's index, childSerializers lists a serializer for each
 * index, and deserialize and serialize both switch on those same indexes, so all four lists must
 * stay in step and adding a field means touching each of them. Decoding fills local variables in
 * whatever order keys arrive and builds the payload once the structure ends; encoding writes
 * fields in index order and skips ones still at their default. The file-level suppression lets the
 * code use the internal GeneratedSerializer and PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RebookAstrologerPayloadSerializer : GeneratedSerializer<RebookAstrologerPayload> {
    /**
     * The 17 passed here is the element count and must equal the number of addElement calls below.
     * Every element is marked optional, so a missing key is not an error and the matching local
     * keeps its default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.RebookAstrologerPayload", RebookAstrologerPayloadSerializer, 17).apply {
        // Position sets the index: header_title is 0 and inset is 16, and deserialize's when
        // branches and serialize's index arguments rely on exactly this order.
        addElement(name = "header_title", isOptional = true)
        addElement(name = "decor_image", isOptional = true)
        addElement(name = "astrologer_image", isOptional = true)
        addElement(name = "verified_icon", isOptional = true)
        addElement(name = "astrologer_name", isOptional = true)
        addElement(name = "rating_value", isOptional = true)
        addElement(name = "rating_icon", isOptional = true)
        addElement(name = "experience_text", isOptional = true)
        addElement(name = "cta_title", isOptional = true)
        addElement(name = "cta_icon", isOptional = true)
        addElement(name = "rated_label", isOptional = true)
        // rated_stars (index 11) is the only non-nullable element; it is an Int whose default is 0
        // rather than null.
        addElement(name = "rated_stars", isOptional = true)
        addElement(name = "star_filled_icon", isOptional = true)
        addElement(name = "star_empty_icon", isOptional = true)
        addElement(name = "bg_color", isOptional = true)
        addElement(name = "border", isOptional = true)
        addElement(name = "inset", isOptional = true)
    }

    /**
     * Entries pair with elements by position, so entry 11 is Int.serializer() for rated_stars and
     * every other entry is a nullable component serializer; reordering this array without
     * reordering the descriptor would pair keys with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        MediaComponentSerializer.nullable,
        MediaComponentSerializer.nullable,
        IconComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        IconComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        IconComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        Int.serializer(),
        IconComponentSerializer.nullable,
        IconComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        BorderComponentSerializer.nullable,
        InsetsComponentSerializer.nullable,
    )

    /**
     * Reads keys one at a time until the decoder reports DECODE_DONE, storing each in its local,
     * then calls endStructure and builds the payload. Example: input holding only astrologer_name
     * and rated_stars = 4 yields a payload with astrologerName set, ratedStars 4 and every other
     * field null.
     */
    override fun deserialize(decoder: Decoder): RebookAstrologerPayload {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Cleared only by DECODE_DONE; every other index keeps the loop running.
        var decodeFlag = true

        // Locals start at the same defaults that serialize treats as omittable, so a key that
        // never appears decodes to null.
        var headerTitle: TitleComponent? = null
        var decorImage: MediaComponent? = null
        var astrologerImage: MediaComponent? = null
        var verifiedIcon: IconComponent? = null
        var astrologerName: TitleComponent? = null
        var ratingValue: TitleComponent? = null
        var ratingIcon: IconComponent? = null
        var experienceText: TitleComponent? = null
        var ctaTitle: TitleComponent? = null
        var ctaIcon: IconComponent? = null
        var ratedLabel: TitleComponent? = null
        // Starts at 0, so an absent rated_stars decodes to 0 and a payload with 0 stars
        // round-trips even when serialize leaves the key out.
        var ratedStars: Int = 0
        var starFilledIcon: IconComponent? = null
        var starEmptyIcon: IconComponent? = null
        var bgColor: ColorComponent? = null
        var border: BorderComponent? = null
        var inset: InsetsComponent? = null

        while (decodeFlag) {
            // Indexes arrive in input order, not 0 to 16; each nullable branch passes its local's
            // current value as the previous value.
            when (val decodeElementId = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodeFlag = false
                0 -> headerTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, TitleComponentSerializer, headerTitle)
                1 -> decorImage = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, MediaComponentSerializer, decorImage)
                2 -> astrologerImage = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, MediaComponentSerializer, astrologerImage)
                3 -> verifiedIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, IconComponentSerializer, verifiedIcon)
                4 -> astrologerName = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, TitleComponentSerializer, astrologerName)
                5 -> ratingValue = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, TitleComponentSerializer, ratingValue)
                6 -> ratingIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, IconComponentSerializer, ratingIcon)
                7 -> experienceText = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, TitleComponentSerializer, experienceText)
                8 -> ctaTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, TitleComponentSerializer, ctaTitle)
                9 -> ctaIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, IconComponentSerializer, ctaIcon)
                10 -> ratedLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, TitleComponentSerializer, ratedLabel)
                // Index 11 is read with decodeIntElement, so the result is a plain Int and never
                // null.
                11 -> ratedStars = compositeDecoder.decodeIntElement(descriptor, decodeElementId)
                12 -> starFilledIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, IconComponentSerializer, starFilledIcon)
                13 -> starEmptyIcon = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, IconComponentSerializer, starEmptyIcon)
                14 -> bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, ColorComponentSerializer, bgColor)
                15 -> border = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, BorderComponentSerializer, border)
                // Index 16 is the last declared element; any other index falls to the else branch
                // and throws.
                16 -> inset = compositeDecoder.decodeNullableSerializableElement(descriptor, decodeElementId, InsetsComponentSerializer, inset)
                else -> throw aa0.u_2(decodeElementId)
            }
        }
        // Called once the loop sees DECODE_DONE, closing the structure opened by beginStructure
        // before the payload is constructed.
        compositeDecoder.endStructure(descriptor)
        // Named arguments map each local to its field, so the order in which keys were decoded has
        // no effect on which field receives a value.
        return RebookAstrologerPayload(
            headerTitle = headerTitle,
            decorImage = decorImage,
            astrologerImage = astrologerImage,
            verifiedIcon = verifiedIcon,
            astrologerName = astrologerName,
            ratingValue = ratingValue,
            ratingIcon = ratingIcon,
            experienceText = experienceText,
            ctaTitle = ctaTitle,
            ctaIcon = ctaIcon,
            ratedLabel = ratedLabel,
            ratedStars = ratedStars,
            starFilledIcon = starFilledIcon,
            starEmptyIcon = starEmptyIcon,
            bgColor = bgColor,
            border = border,
            inset = inset,
        )
    }

    /**
     * Writes each element in index order, but only when shouldEncodeElementDefault returns true or
     * the value differs from its default (null, or 0 for ratedStars). Example: with defaults not
     * requested, a payload holding only ctaTitle and ratedStars = 0 encodes just cta_title.
     */
    override fun serialize(
        encoder: Encoder,
        value: RebookAstrologerPayload,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The same test repeats for every nullable field: a null field is written as an explicit
        // null only when shouldEncodeElementDefault returns true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.headerTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 0, serializer = TitleComponentSerializer, value = value.headerTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.decorImage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 1, serializer = MediaComponentSerializer, value = value.decorImage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.astrologerImage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 2, serializer = MediaComponentSerializer, value = value.astrologerImage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.verifiedIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 3, serializer = IconComponentSerializer, value = value.verifiedIcon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.astrologerName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 4, serializer = TitleComponentSerializer, value = value.astrologerName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.ratingValue != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 5, serializer = TitleComponentSerializer, value = value.ratingValue)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.ratingIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 6, serializer = IconComponentSerializer, value = value.ratingIcon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.experienceText != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 7, serializer = TitleComponentSerializer, value = value.experienceText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.ctaTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 8, serializer = TitleComponentSerializer, value = value.ctaTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.ctaIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 9, serializer = IconComponentSerializer, value = value.ctaIcon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.ratedLabel != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 10, serializer = TitleComponentSerializer, value = value.ratedLabel)
        }
        // ratedStars is compared with 0, its default, because it cannot be null; a zero is omitted
        // unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.ratedStars != 0) {
            compositeEncoder.encodeIntElement(descriptor, index = 11, value = value.ratedStars)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.starFilledIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 12, serializer = IconComponentSerializer, value = value.starFilledIcon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.starEmptyIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 13, serializer = IconComponentSerializer, value = value.starEmptyIcon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 14, serializer = ColorComponentSerializer, value = value.bgColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 15, serializer = BorderComponentSerializer, value = value.border)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 16, serializer = InsetsComponentSerializer, value = value.inset)
        }
        // Closes the structure opened at the start; it runs whether or not any element was
        // written.
        compositeEncoder.endStructure(descriptor)
    }
}

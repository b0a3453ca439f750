/*
 * Reads and writes PackageCardPayload as 23 elements, every one optional. One index order ties the
 * pieces together: the descriptor's addElement calls, childSerializers, the when branches in
 * deserialize, the bits of seenMask0 and the encode calls in serialize all use the same index for
 * the same field. Twenty-one elements are nullable and start from null. sub_text (a list) and
 * selected (a Boolean) are the only two whose absence is filled from a default-constructed
 * PackageCardPayload. When writing, each element is skipped if it equals null, an empty list or
 * false, unless the encoder asks for defaults.
 */
package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.CtaComponent
import app.components2.CtaComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object L2PackageCardPayloadSerializer : GeneratedSerializer<PackageCardPayload> {

    /**
     * The element count 23 must match the addElement calls below. Passing this lets the descriptor
     * fetch each element's type from childSerializers by index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l2.L2PackageCardPayload",
        this,
        23,
    ).apply {
        // Because every element is optional, an input object with none of these keys still
        // decodes. The order of these calls assigns indices 0 to 22.
        addElement("image", isOptional = true)
        addElement("participant_count", isOptional = true)
        addElement("title", isOptional = true)
        addElement("subtitle", isOptional = true)
        addElement("price", isOptional = true)
        addElement("bg_color", isOptional = true)
        addElement("image_bg_color", isOptional = true)
        addElement("sub_text", isOptional = true)
        // selected_icon, unselected_icon, selected_border and unselected_border (indices 8 to 11)
        // are distinct from sel_icon, unsel_icon, sel_border and unsel_border (17 to 20). A key
        // under one name never fills the field of the other.
        addElement("selected_icon", isOptional = true)
        addElement("unselected_icon", isOptional = true)
        addElement("selected_border", isOptional = true)
        addElement("unselected_border", isOptional = true)
        // selected is the only element that is not an object; index 12 is a plain Boolean.
        addElement("selected", isOptional = true)
        addElement("cta", isOptional = true)
        addElement("sel_tag", isOptional = true)
        addElement("recommendation", isOptional = true)
        addElement("inset", isOptional = true)
        addElement("sel_border", isOptional = true)
        addElement("unsel_border", isOptional = true)
        addElement("sel_icon", isOptional = true)
        addElement("unsel_icon", isOptional = true)
        addElement("image_tag", isOptional = true)
        addElement("border", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 7 comes from the payload's own typeSerializers entry, read through value, instead
        // of a nullable wrapper. The same entry is read again in deserialize and serialize for
        // sub_text.
        val typeSerializers = PackageCardPayload.typeSerializers
        // Array position is the element index: entry 12 is Boolean.serializer() without nullable
        // because selected is a non-null Boolean.
        return arrayOf(
            MediaComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            typeSerializers[7].value,
            IconComponentSerializer.nullable,
            IconComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
            Boolean.serializer(),
            CtaComponentSerializer.nullable,
            TagComponentSerializer.nullable,
            FlexibleTextBoxPayloadSerializer.nullable,
            InsetsComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
            IconComponentSerializer.nullable,
            IconComponentSerializer.nullable,
            TagComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
        )
    }

    /**
     * Builds the payload from whatever subset of the 23 keys appears, in any order. Each local
     * starts at null (or false) and is replaced when its key is read.
     */
    override fun deserialize(decoder: Decoder): PackageCardPayload {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once up front because branch 7 needs the list serializer.
        val typeSerializers = PackageCardPayload.typeSerializers
        var image: MediaComponent? = null
        var participantCount: TitleComponent? = null
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var price: TitleComponent? = null
        var bgColor: ColorComponent? = null
        var imageBgColor: ColorComponent? = null
        // subText starts null and gets a list once sub_text is read. The return tells these two
        // cases apart with bit 128 of seenMask0.
        var subText: List<TitleComponent>? = null
        var selectedIcon: IconComponent? = null
        var unselectedIcon: IconComponent? = null
        var selectedBorder: BorderComponent? = null
        var unselectedBorder: BorderComponent? = null
        // The false start value is not what an absent selected yields, because the return
        // substitutes the default-instance value when bit 4096 is clear.
        var selected = false
        var cta: CtaComponent? = null
        var selTag: TagComponent? = null
        var recommendation: TextBoxPayload? = null
        var inset: Inset? = null
        var selBorder: BorderComponent? = null
        var unselBorder: BorderComponent? = null
        var selIcon: IconComponent? = null
        var unselIcon: IconComponent? = null
        var imageTag: TagComponent? = null
        var border: BorderComponent? = null
        // Bit i is set when element i is read, from 1 for index 0 up to 4194304 (1 shl 22) for
        // index 22. All 23 bits fit in one Int.
        var seenMask0 = 0
        var readAll = false

        // Loops until decodeElementIndex reports DECODE_DONE; any index past 22 throws
        // UnknownFieldException.
        while (!readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> readAll = true
                0 -> {
                    // Each nullable branch hands the current value back as the previous value, so
                    // a key seen twice is decoded again and the last result is kept.
                    image = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        MediaComponentSerializer,
                        image,
                    )
                    seenMask0 = seenMask0 or 1
                }

                1 -> {
                    // participant_count is decoded as a TitleComponent, the same serializer used
                    // for title, subtitle and price.
                    participantCount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        TitleComponentSerializer,
                        participantCount,
                    )
                    seenMask0 = seenMask0 or 2
                }

                2 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        TitleComponentSerializer,
                        title,
                    )
                    seenMask0 = seenMask0 or 4
                }

                3 -> {
                    subtitle = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        TitleComponentSerializer,
                        subtitle,
                    )
                    seenMask0 = seenMask0 or 8
                }

                4 -> {
                    price = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        TitleComponentSerializer,
                        price,
                    )
                    seenMask0 = seenMask0 or 16
                }

                5 -> {
                    bgColor = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        ColorComponentSerializer,
                        bgColor,
                    )
                    seenMask0 = seenMask0 or 32
                }

                6 -> {
                    imageBgColor = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        ColorComponentSerializer,
                        imageBgColor,
                    )
                    seenMask0 = seenMask0 or 64
                }

                7 -> {
                    // Unlike the other branches, this uses decodeSerializableElement with the list
                    // serializer, not a nullable wrapper. Setting bit 128 marks sub_text as
                    // present.
                    subText = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        7,
                        typeSerializers[7].value,
                        subText,
                    )
                    seenMask0 = seenMask0 or 128
                }

                8 -> {
                    selectedIcon = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        IconComponentSerializer,
                        selectedIcon,
                    )
                    seenMask0 = seenMask0 or 256
                }

                9 -> {
                    unselectedIcon = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        IconComponentSerializer,
                        unselectedIcon,
                    )
                    seenMask0 = seenMask0 or 512
                }

                10 -> {
                    selectedBorder = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        BorderComponentSerializer,
                        selectedBorder,
                    )
                    seenMask0 = seenMask0 or 1024
                }

                11 -> {
                    unselectedBorder = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        BorderComponentSerializer,
                        unselectedBorder,
                    )
                    seenMask0 = seenMask0 or 2048
                }

                12 -> {
                    // The Boolean is read directly with decodeBooleanElement. Bit 4096 (1 shl 12)
                    // records that selected appeared, so even a decoded false is kept rather than
                    // replaced by the default.
                    selected = compositeDecoder.decodeBooleanElement(descriptor, 12)
                    seenMask0 = seenMask0 or 4096
                }

                13 -> {
                    cta = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        CtaComponentSerializer,
                        cta,
                    )
                    seenMask0 = seenMask0 or 8192
                }

                14 -> {
                    selTag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        TagComponentSerializer,
                        selTag,
                    )
                    seenMask0 = seenMask0 or 16384
                }

                15 -> {
                    // The local is typed TextBoxPayload but is decoded with
                    // FlexibleTextBoxPayloadSerializer, matching slot 15 of childSerializers and
                    // the encoder below.
                    recommendation = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        FlexibleTextBoxPayloadSerializer,
                        recommendation,
                    )
                    seenMask0 = seenMask0 or 32768
                }

                16 -> {
                    // inset goes through InsetsComponentSerializer while the field type is Inset.
                    inset = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        InsetsComponentSerializer,
                        inset,
                    )
                    seenMask0 = seenMask0 or 65536
                }

                17 -> {
                    selBorder = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        BorderComponentSerializer,
                        selBorder,
                    )
                    seenMask0 = seenMask0 or 131072
                }

                18 -> {
                    unselBorder = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        BorderComponentSerializer,
                        unselBorder,
                    )
                    seenMask0 = seenMask0 or 262144
                }

                19 -> {
                    selIcon = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        IconComponentSerializer,
                        selIcon,
                    )
                    seenMask0 = seenMask0 or 524288
                }

                20 -> {
                    unselIcon = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        IconComponentSerializer,
                        unselIcon,
                    )
                    seenMask0 = seenMask0 or 1048576
                }

                21 -> {
                    imageTag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        TagComponentSerializer,
                        imageTag,
                    )
                    seenMask0 = seenMask0 or 2097152
                }

                22 -> {
                    border = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        22,
                        BorderComponentSerializer,
                        border,
                    )
                    seenMask0 = seenMask0 or 4194304
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the object before the return builds the result. Constructor arguments there are
        // positional and must follow PackageCardPayload's parameter order; several neighbours
        // share a type, so a swap would still compile. For an input without sub_text, bit 0x80
        // (128) is clear, so subText comes from PackageCardPayload().subText. Without selected,
        // bit 0x1000 (4096) is clear, so PackageCardPayload().selected is used. Each fallback
        // constructs a whole default instance, which needs PackageCardPayload to be constructible
        // with no arguments.
        compositeDecoder.endStructure(descriptor)
        // Absent fields take their declared defaults
        return PackageCardPayload(
            image,
            participantCount,
            title,
            subtitle,
            price,
            bgColor,
            imageBgColor,
            subText ?: if ((seenMask0 and 0x80) == 0) PackageCardPayload().subText else subText,
            selectedIcon,
            unselectedIcon,
            selectedBorder,
            unselectedBorder,
            if ((seenMask0 and 0x1000) == 0) PackageCardPayload().selected else selected,
            cta,
            selTag,
            recommendation,
            inset,
            selBorder,
            unselBorder,
            selIcon,
            unselIcon,
            imageTag,
            border,
        )
    }

    /**
     * Writes elements in index order. Each one is skipped when it equals the value treated as its
     * default here, unless shouldEncodeElementDefault returns true for that index.
     */
    override fun serialize(encoder: Encoder, value: PackageCardPayload) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Needed only for element 7.
        val typeSerializers = PackageCardPayload.typeSerializers

        // A null component is left out by default. With a format that encodes defaults, a null
        // image is written as an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.image != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                MediaComponentSerializer,
                value.image,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.participantCount != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                TitleComponentSerializer,
                value.participantCount,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                TitleComponentSerializer,
                value.title,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.subtitle != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                TitleComponentSerializer,
                value.subtitle,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.price != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                TitleComponentSerializer,
                value.price,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                ColorComponentSerializer,
                value.bgColor,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.imageBgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                ColorComponentSerializer,
                value.imageBgColor,
            )
        }
        // sub_text is compared with an empty list, not null. subText = [] is skipped, while a list
        // holding one TitleComponent is written; list equality compares elements, so any empty
        // list counts as the default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.subText != emptyList<TitleComponent>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                7,
                typeSerializers[7].value,
                value.subText,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.selectedIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                IconComponentSerializer,
                value.selectedIcon,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.unselectedIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                9,
                IconComponentSerializer,
                value.unselectedIcon,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.selectedBorder != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                10,
                BorderComponentSerializer,
                value.selectedBorder,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.unselectedBorder != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                BorderComponentSerializer,
                value.unselectedBorder,
            )
        }
        // Only true is written unless defaults are requested. So selected = false is absent from
        // output, and decoding that output takes PackageCardPayload().selected.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.selected) {
            compositeEncoder.encodeBooleanElement(descriptor, 12, value.selected)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                CtaComponentSerializer,
                value.cta,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.selTag != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                14,
                TagComponentSerializer,
                value.selTag,
            )
        }
        // Uses FlexibleTextBoxPayloadSerializer, the same serializer deserialize reads index 15
        // with, so both directions agree on the format of recommendation.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.recommendation != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                15,
                FlexibleTextBoxPayloadSerializer,
                value.recommendation,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                16,
                InsetsComponentSerializer,
                value.inset,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.selBorder != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                17,
                BorderComponentSerializer,
                value.selBorder,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.unselBorder != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                18,
                BorderComponentSerializer,
                value.unselBorder,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.selIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                IconComponentSerializer,
                value.selIcon,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.unselIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                IconComponentSerializer,
                value.unselIcon,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.imageTag != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                21,
                TagComponentSerializer,
                value.imageTag,
            )
        }
        // border at index 22 is the last element and is separate from both border pairs above.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                22,
                BorderComponentSerializer,
                value.border,
            )
        }

        // Ends the structure after all 23 possible writes.
        compositeEncoder.endStructure(descriptor)
    }
}

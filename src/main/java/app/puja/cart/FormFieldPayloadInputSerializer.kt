// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.cart

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.FormFieldInfo
import app.components2.FormFieldInfoSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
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

/**
 * Hand-written serializer for FormFieldPayloadInput with six elements, indexed 0 to 5 in the order
 * title, height, border, bg_color, info, sub-text; that order must be the same in the descriptor,
 * childSerializers, the decode branches and the encode calls.
 */
internal object FormFieldPayloadInputSerializer : GeneratedSerializer<FormFieldPayloadInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.cart.FormFieldPayloadInput",
        this,
        6
    ).apply {
        // Key names are matched exactly by the format, so bg_color uses an underscore while
        // sub-text uses a hyphen.
        addElement("title", isOptional = true)
        addElement("height", isOptional = true)
        addElement("border", isOptional = true)
        addElement("bg_color", isOptional = true)
        addElement("info", isOptional = true)
        // Element 5 is read into the subText property even though its key is sub-text.
        addElement("sub-text", isOptional = true)
    }

    /**
     * Each entry is the nullable form of its serializer; height uses the built-in Int serializer,
     * so either a number or an explicit null is accepted for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        Int.serializer().nullable,
        BorderComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        FormFieldInfoSerializer.nullable,
        TitleComponentSerializer.nullable
    )

    /**
     * All six locals start null, so any key missing from the input yields null for that property.
     */
    override fun deserialize(decoder: Decoder): FormFieldPayloadInput = decoder.decodeStructure(descriptor) {
        var title: TitleComponent? = null
        var height: Int? = null
        var border: BorderComponent? = null
        var bgColor: ColorComponent? = null
        var info: FormFieldInfo? = null
        var subText: TitleComponent? = null
        // A done flag ends the loop instead of break; the effect is the same, the loop stops at
        // DECODE_DONE.
        var done = false
        while (!done) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> title = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    TitleComponentSerializer.nullable,
                    title
                )
                // The prior height is passed so a repeated height key hands the decoder the value
                // already read.
                1 -> height = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Int.serializer().nullable,
                    height
                )
                2 -> border = decodeNullableSerializableElement(
                    descriptor,
                    2,
                    BorderComponentSerializer.nullable,
                    border
                )
                // bg_color decodes through ColorComponentSerializer into the bgColor local.
                3 -> bgColor = decodeNullableSerializableElement(
                    descriptor,
                    3,
                    ColorComponentSerializer.nullable,
                    bgColor
                )
                4 -> info = decodeNullableSerializableElement(
                    descriptor,
                    4,
                    FormFieldInfoSerializer.nullable,
                    info
                )
                5 -> subText = decodeNullableSerializableElement(
                    descriptor,
                    5,
                    TitleComponentSerializer.nullable,
                    subText
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // Constructed with named arguments, so element order here need not match the constructor
        // parameter order.
        FormFieldPayloadInput(
            title = title,
            height = height,
            border = border,
            bgColor = bgColor,
            info = info,
            subText = subText
        )
    }

    /**
     * Each element below is written only if non-null or if the format asks for defaults; for
     * example, with only title and height set and defaults off, two keys are emitted.
     */
    override fun serialize(encoder: Encoder, value: FormFieldPayloadInput) = encoder.encodeStructure(descriptor) {
        if (this.shouldEncodeElementDefault(descriptor, 0) || value.title != null) encodeNullableSerializableElement(
            descriptor,
            0,
            TitleComponentSerializer.nullable,
            value.title
        )
        if (this.shouldEncodeElementDefault(descriptor, 1) || value.height != null) encodeNullableSerializableElement(
            descriptor,
            1,
            Int.serializer().nullable,
            value.height
        )
        if (this.shouldEncodeElementDefault(descriptor, 2) || value.border != null) encodeNullableSerializableElement(
            descriptor,
            2,
            BorderComponentSerializer.nullable,
            value.border
        )
        if (this.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) encodeNullableSerializableElement(
            descriptor,
            3,
            ColorComponentSerializer.nullable,
            value.bgColor
        )
        // info goes through FormFieldInfoSerializer, so its nested keys are defined there.
        if (this.shouldEncodeElementDefault(descriptor, 4) || value.info != null) encodeNullableSerializableElement(
            descriptor,
            4,
            FormFieldInfoSerializer.nullable,
            value.info
        )
        if (this.shouldEncodeElementDefault(descriptor, 5) || value.subText != null) encodeNullableSerializableElement(
            descriptor,
            5,
            TitleComponentSerializer.nullable,
            value.subText
        )
    }
}

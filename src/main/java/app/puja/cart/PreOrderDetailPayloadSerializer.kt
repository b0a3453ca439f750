/*
 * Reads and writes PreOrderDetailPayload, a block of optional display components, through
 * kotlinx.serialization by hand. The descriptor lists nine optional elements. Their indices are
 * shared by childSerializers, the when branches in deserialize and the checks in serialize, so
 * reordering one list means reordering all of them. Decoding collects each element into a
 * null-initialised local until DECODE_DONE and then builds the payload. Encoding writes each
 * element only when it is non-null or the format asks for defaults.
 */
package app.puja.cart

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.LabelComponent
import app.components2.LabelComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * marked as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object PreOrderDetailPayloadSerializer : GeneratedSerializer<PreOrderDetailPayload> {
    /**
     * These names are the wire keys. top-right-button is spelled with hyphens while the others use
     * underscores, and input must use that exact spelling for index 5 to be matched. Every element
     * is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.cart.PreOrderDetailPayload", this, 9).apply {
        addElement("inset", true)
        addElement("title", true)
        addElement("location", true)
        addElement("date", true)
        addElement("tag", true)
        addElement("top-right-button", true)
        addElement("sub_text", true)
        addElement("bg_color", true)
        addElement("border", true)
    }

    /**
     * Element indices follow this array. Location and date both use the label serializer (indices
     * 2 and 3), and title and sub_text both use the title serializer (indices 1 and 6).
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InsetsComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        LabelComponentSerializer.nullable,
        LabelComponentSerializer.nullable,
        TagComponentSerializer.nullable,
        ButtonComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        BorderComponentSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): PreOrderDetailPayload {
        // beginStructure opens the object; every element read below goes through compositeDecoder,
        // and endStructure closes it after DECODE_DONE.
        val compositeDecoder = decoder.beginStructure(descriptor)
        var inset: Inset? = null
        var title: TitleComponent? = null
        var location: LabelComponent? = null
        var date: LabelComponent? = null
        var tag: TagComponent? = null
        var topRightButton: ButtonComponent? = null
        var subText: TitleComponent? = null
        var bgColor: ColorComponent? = null
        var border: BorderComponent? = null
        // Only DECODE_DONE clears this flag; any other index either stores a field or throws
        // UnknownFieldException.
        var shouldContinue = true
        while (shouldContinue) {
            // Indices arrive in input order. For example, input with border before title yields 8
            // and then 1.
            val element = compositeDecoder.decodeElementIndex(descriptor)
            when (element) {
                DECODE_DONE -> shouldContinue = false
                // Each branch passes the current local as the previous value, and an explicit null
                // in input stores null.
                0 -> inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                1 -> title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, title)
                2 -> location = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, LabelComponentSerializer, location)
                3 -> date = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LabelComponentSerializer, date)
                4 -> tag = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TagComponentSerializer, tag)
                5 -> topRightButton = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, ButtonComponentSerializer, topRightButton)
                6 -> subText = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, subText)
                7 -> bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, ColorComponentSerializer, bgColor)
                8 -> border = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, BorderComponentSerializer, border)
                else -> throw UnknownFieldException(element)
            }
        }
        // Must run after the loop so the format can check and close the object it opened.
        compositeDecoder.endStructure(descriptor)
        // Every field is nullable with no other default, so a key that never appeared and a key
        // given as null both leave the field null.
        return PreOrderDetailPayload(
            inset = inset,
            title = title,
            location = location,
            date = date,
            tag = tag,
            topRightButton = topRightButton,
            subText = subText,
            bgColor = bgColor,
            border = border
        )
    }

    /**
     * Every element uses the same guard: it is written when the format encodes defaults or when
     * the field is not null. Example: with defaults off and only title set, the output holds just
     * the title element at index 1.
     */
    override fun serialize(encoder: Encoder, value: PreOrderDetailPayload) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.location != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, LabelComponentSerializer, value.location)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.date != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, LabelComponentSerializer, value.date)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.tag != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, TagComponentSerializer, value.tag)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.topRightButton != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, ButtonComponentSerializer, value.topRightButton)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.subText != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, value.subText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, ColorComponentSerializer, value.bgColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, BorderComponentSerializer, value.border)
        }
        // Closes the structure opened at the start of serialize.
        compositeEncoder.endStructure(descriptor)
    }
}

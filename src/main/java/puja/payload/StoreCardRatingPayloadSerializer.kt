// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes a rating made of a float value plus an optional title text and icon. Unlike the
 * other fields, value is a primitive that defaults to 0. deserialize therefore passes the bit mask
 * of keys it actually read to the payload constructor, which lets it tell a missing value from an
 * explicit zero. Serialization skips each field that is still at its default, unless the encoder
 * asks for defaults.
 */
object StoreCardRatingPayloadSerializer : GeneratedSerializer<StoreCardRatingPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.StoreCardRatingPayload", this, 3).apply {
            addElement("value", true)
            addElement("text", true)
            addElement("icon", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Float.serializer is not nullable, which matches a value field that always holds a
        // number.
        return arrayOf(
            Float.serializer(),
            TitleComponentSerializer.nullable,
            IconComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): StoreCardRatingPayload {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // 0f is only a placeholder. Whether value was present is tracked in bitMask0, not in this
        // variable.
        var value = 0f
        var text: TitleComponent? = null
        var icon: IconComponent? = null
        // Bit 0 is value, bit 1 is text and bit 2 is icon. Input with value and icon but no text
        // gives 0x1 or 0x4 = 5.
        var bitMask0 = 0
        var readAll = true
        var readFieldIdx = 0
        while (readAll) {
            readFieldIdx = composite.decodeElementIndex(descriptor)
            when (readFieldIdx) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    // Reads a primitive float directly, so a repeated value key overwrites the
                    // earlier number.
                    value = composite.decodeFloatElement(descriptor, index = 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, index = 1, deserializer = TitleComponentSerializer, previousValue = text)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    icon = composite.decodeNullableSerializableElement(descriptor, index = 2, deserializer = IconComponentSerializer, previousValue = icon)
                    bitMask0 = bitMask0 or 0x00000004
                }
                else -> throw UnknownFieldException(readFieldIdx)
            }
        }
        composite.endStructure(descriptor)
        // seen1 carries the read mask. Input without a value key gives seen1 with bit 0 clear,
        // even though value is 0 here.
        return StoreCardRatingPayload(
            seen1 = bitMask0,
            value = value,
            text = text,
            icon = icon
        )
    }

    override fun serialize(encoder: Encoder, value: StoreCardRatingPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // compareTo orders floats totally. A value of 4.5 gives 1 and is written, and 0f gives 0
        // and is skipped. -0f compares below 0f and NaN compares above it, so both are written.
        if ((composite.shouldEncodeElementDefault(descriptor, index = 0)) || value.value.compareTo(0f) != 0) composite.encodeFloatElement(descriptor, index = 0, value.value)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 1)) || value.text != null) composite.encodeNullableSerializableElement(descriptor, index = 1, serializer = TitleComponentSerializer, value = value.text)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 2)) || value.icon != null) composite.encodeNullableSerializableElement(descriptor, index = 2, serializer = IconComponentSerializer, value = value.icon)
        composite.endStructure(descriptor)
    }
}

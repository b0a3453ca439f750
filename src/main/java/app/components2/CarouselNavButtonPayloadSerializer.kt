/*
 * Converts CarouselNavButtonPayload to and from any kotlinx.serialization format by hand, against
 * a fixed four-element descriptor. The descriptor fixes the element names and their indices 0 to
 * 3. childSerializers, deserialize and serialize all use those same indices, so reordering one
 * place without the others would mix up fields. Decoding collects elements into locals that start
 * at null and builds the payload once the input ends. Encoding skips every null field unless the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CarouselNavButtonPayloadSerializer : GeneratedSerializer<CarouselNavButtonPayload> {

    /**
     * Each element is added as optional (the true argument), so input may leave out any of the
     * four keys, and decoding then keeps null for it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.CarouselNavButtonPayload", CarouselNavButtonPayloadSerializer, 4).apply {
        addElement("icon", true)
        addElement("bg_color", true)
        addElement("border", true)
        addElement("size", true)
    }

    /**
     * Entry i serves element i of the descriptor; all four are nullable, matching the nullable
     * payload fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IconComponentSerializer.nullable, // icon
        ColorComponentSerializer.nullable, // bg_color
        BorderComponentSerializer.nullable, // border
        IntSerializer.nullable, // size
    )

    override fun deserialize(decoder: Decoder): CarouselNavButtonPayload {
        val descriptor = descriptor
        var icon: IconComponent? = null
        var bgColor: ColorComponent? = null
        var border: BorderComponent? = null
        var size: Int? = null

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        // Elements may arrive in any order; the loop reads until DECODE_DONE, and an index outside
        // 0 to 3 throws UnknownFieldException.
        while (loop) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> icon = composite.decodeNullableSerializableElement(descriptor, 0, IconComponentSerializer, icon)
                1 -> bgColor = composite.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, bgColor)
                2 -> border = composite.decodeNullableSerializableElement(descriptor, 2, BorderComponentSerializer, border)
                3 -> size = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer, size)
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure opened by beginStructure is closed after the last element and before the
        // payload is built, so the decoder finishes its part of the input first.
        composite.endStructure(descriptor)

        return CarouselNavButtonPayload(
            icon = icon,
            bgColor = bgColor,
            border = border,
            size = size,

            )
    }

    override fun serialize(encoder: Encoder, value: CarouselNavButtonPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // An element equal to its default is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.icon != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, IconComponentSerializer, value.icon)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, BorderComponentSerializer, value.border)
        }
        // Example: a payload with only size = 40 writes just the size element; if the encoder asks
        // for defaults, icon, bg_color and border also go out as null.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.size != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.size)
        }

        composite.endStructure(descriptor)
    }
}

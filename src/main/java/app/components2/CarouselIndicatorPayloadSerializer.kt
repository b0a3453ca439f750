/*
 * Converts CarouselIndicatorPayload to and from kotlinx.serialization formats as three optional
 * elements: a type string plus an active and an inactive color. Decoding returns the payload with
 * "dots" when type is missing. Encoding leaves out a "dots" type and null colors unless the
 * encoder asks for defaults, so both directions agree on what an absent element means.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Plugin generated serializer class
object CarouselIndicatorPayloadSerializer :
    GeneratedSerializer<CarouselIndicatorPayload> {
    /**
     * Element indices 0 to 2 set here fix the indices used by childSerializers, deserialize and
     * serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.CarouselIndicatorPayload", this, 3).apply {
            addElement("type", true)
            addElement("active_color", true)
            addElement("inactive_color", true)
        }

    /**
     * type is a non-null string, so it uses StringSerializer without the nullable wrapper that
     * both colors have.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): CarouselIndicatorPayload {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Held as nullable only until decoded; "dots" is supplied below when "type" is absent.
        var type: String? = null
        var activeColor: ColorComponent? = null
        var inactiveColor: ColorComponent? = null
        var seen = 0
        var shouldContinue = true
        while (shouldContinue) {
            // -1 means no elements remain, and any index above 2 throws UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    activeColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, activeColor)
                    seen = seen or 2
                }

                2 -> {
                    inactiveColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, inactiveColor)
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Absent elements fall back to the same defaults that serialize omits.
        return CarouselIndicatorPayload(type = type ?: "dots", activeColor = activeColor, inactiveColor = inactiveColor)
    }

    override fun serialize(encoder: Encoder, value: CarouselIndicatorPayload) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault asks whether the format wants default values written.
        // Otherwise type is written only when it differs from "dots": "bars" is written, but
        // "dots" is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.type != "dots") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.type)
        }
        // Null colors are left out the same way. A payload with type "dots" and no colors
        // therefore encodes as an empty structure, which decodes back to type "dots" with null
        // colors.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.activeColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.activeColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.inactiveColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.inactiveColor)
        }
        compositeEncoder.endStructure(descriptor)
    }
}

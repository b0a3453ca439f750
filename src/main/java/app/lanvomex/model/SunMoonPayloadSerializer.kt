/*
 * Converts SunMoonPayload to and from a three-element structure of items, bg_color and
 * border_color. The items list serializer comes from slot 0 of SunMoonPayload.lazySerializers,
 * while both colors use the nullable ColorComponent serializer. Decoding collects whichever
 * elements appear into nullable locals and builds the payload with an empty item list when items
 * was absent. Encoding skips items when the list is empty and each color when it is null, unless
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SunMoonPayloadSerializer : GeneratedSerializer<SunMoonPayload> {
    /**
     * All three elements are optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.panchangv2.model.SunMoonPayload", this, 3
    ).apply {
        addElement("items", true)
        addElement("bg_color", true)
        addElement("border_color", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 0 must be non-null or !! throws, and its value is cast unchecked to a serializer of
        // List<SunMoonItem>.
        val lazyEntries = SunMoonPayload.lazySerializers
        return arrayOf(
            lazyEntries[0]!!.value as KSerializer<List<SunMoonItem>>,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SunMoonPayload {
        val descriptor = descriptor
        val source = decoder.beginStructure(descriptor)
        val lazyEntries = SunMoonPayload.lazySerializers
        var localBit1: List<SunMoonItem>? = null
        var localBit2: ColorComponent? = null
        var localBit3: ColorComponent? = null
        var localBit4 = 0
        var hasNext = true
        while (hasNext) {
            // Indices come in input order; -1 ends the loop, and an undefined index throws
            // UnknownFieldException.
            when (val index = source.decodeElementIndex(descriptor)) {
                -1 -> hasNext = false
                0 -> {
                    // items is read through the non-nullable path, so its value is a list once
                    // this branch runs.
                    localBit1 = (source.decodeSerializableElement(
                        descriptor,
                        0,
                        lazyEntries[0]!!.value as KSerializer<List<SunMoonItem>>,
                        localBit1
                    ) as List<SunMoonItem>?)
                    localBit4 = localBit4 or 1
                }

                1 -> {
                    // The two colors share one serializer but land in separate locals by index, so
                    // swapping indices 1 and 2 would swap the colors.
                    localBit2 = (source.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ColorComponentSerializer,
                        localBit2
                    ) as ColorComponent?)
                    localBit4 = localBit4 or 2
                }

                2 -> {
                    localBit3 = (source.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ColorComponentSerializer,
                        localBit3
                    ) as ColorComponent?)
                    localBit4 = localBit4 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        source.endStructure(descriptor)
        // Defaults are swapped in for any field that was not read.
        return SunMoonPayload(
            items = localBit1 ?: emptyList(),
            bgColor = localBit2,
            borderColor = localBit3,
        )
    }

    override fun serialize(encoder: Encoder, value: SunMoonPayload) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val lazyEntries = SunMoonPayload.lazySerializers
        // Example: items = emptyList() with defaults off leaves the items key out, and decoding
        // rebuilds the same empty list.
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.items !=
            emptyList<SunMoonItem>()
        ) {
            output.encodeSerializableElement(
                descriptor,
                0,
                lazyEntries[0]!!.value as KSerializer<List<SunMoonItem>>,
                value.items
            )
        }
        // A null color is written only when defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            value.bgColor != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                ColorComponentSerializer,
                value.bgColor
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) ||
            value.borderColor != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                ColorComponentSerializer,
                value.borderColor
            )
        }
        // endStructure is called once, after all three elements, to close the encoded object.
        output.endStructure(descriptor)
    }
}

/*
 * Encodes and decodes PriceTagPayload as five elements: title, bg_color, border, icon and an Int
 * height. The four component elements are nullable and stay null when absent. height is a plain
 * Int whose default of 28 is applied inside deserialize rather than through a masked constructor,
 * since the payload is built from five plain arguments. serialize mirrors this by omitting a
 * height of 28 and null components, unless the format asks for defaults. The element order in the
 * descriptor must match childSerializers and every index branch.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.booking

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PriceTagPayloadSerializer :
    GeneratedSerializer<PriceTagPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.puja.model.booking.PriceTagPayload",
            this,
            5,
        ).apply {
            this.addElement("title", true)
            this.addElement("bg_color", true)
            this.addElement("border", true)
            this.addElement("icon", true)
            // height is optional like the other elements, so input without it still decodes and
            // gets 28.
            this.addElement("height", true)
        }

    /**
     * IntSerializer is not wrapped in nullable, so height cannot be null on the wire.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TitleComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
            IconComponentSerializer.nullable,
            IntSerializer,
        )
    }

    /**
     * Fields are decoded into locals and the payload is built once after endStructure, so for a
     * repeated key the last value read is the one used.
     */
    override fun deserialize(decoder: Decoder): PriceTagPayload {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        // num collects one bit per element read; num2 holds height, which stays 0 if absent and is
        // then replaced by the default when the payload is built.
        var num = 0
        var num2 = 0
        // insetsComponent holds element 0, the title, and is passed as the payload's first
        // argument.
        var insetsComponent: TitleComponent? = null
        var colorComponent: ColorComponent? = null
        var borderComponent: BorderComponent? = null
        var iconComponent: IconComponent? = null

        var running = true
        while (running) {
            // Elements arrive in input order; -1 ends the loop and any index above 4 throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    insetsComponent = composite.decodeNullableSerializableElement(serialDescriptor, 0, TitleComponentSerializer, insetsComponent)
                    num = num or 0x00000001
                }

                1 -> {
                    colorComponent = composite.decodeNullableSerializableElement(serialDescriptor, 1, ColorComponentSerializer, colorComponent)
                    num = num or 0x00000002
                }

                2 -> {
                    borderComponent = composite.decodeNullableSerializableElement(serialDescriptor, 2, BorderComponentSerializer, borderComponent)
                    num = num or 0x00000004
                }

                3 -> {
                    iconComponent = composite.decodeNullableSerializableElement(serialDescriptor, 3, IconComponentSerializer, iconComponent)
                    num = num or 0x00000008
                }

                4 -> {
                    // An explicit height of 0 still sets bit 0x10, so the payload gets 0 rather
                    // than 28; only an absent height falls back to the default.
                    num2 = composite.decodeIntElement(serialDescriptor, 4)
                    num = num or 0x00000010
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(serialDescriptor)
        // Argument order is elements 0..3, then height; height falls back to its default of 28
        // when it was not read.
        return PriceTagPayload(
            insetsComponent,
            colorComponent,
            borderComponent,
            iconComponent,
            if ((num and 0x00000010) != 0) num2 else 28,
        )
    }

    /**
     * Each element is written when the format encodes defaults or when its value differs from the
     * default: null for the components, 28 for height.
     */
    override fun serialize(encoder: Encoder, value: PriceTagPayload) {
        val payload = value
        val essentialListBuilderInit = encoder.beginStructure(descriptor)

        if (essentialListBuilderInit.shouldEncodeElementDefault(descriptor, 0) || payload.title != null) {
            essentialListBuilderInit.encodeNullableSerializableElement(
                descriptor,
                0,
                TitleComponentSerializer,
                payload.title,
            )
        }

        if (essentialListBuilderInit.shouldEncodeElementDefault(descriptor, 1) || payload.bgColor != null) {
            essentialListBuilderInit.encodeNullableSerializableElement(
                descriptor,
                1,
                ColorComponentSerializer,
                payload.bgColor,
            )
        }

        if (essentialListBuilderInit.shouldEncodeElementDefault(descriptor, 2) || payload.border != null) {
            essentialListBuilderInit.encodeNullableSerializableElement(
                descriptor,
                2,
                BorderComponentSerializer,
                payload.border,
            )
        }

        if (essentialListBuilderInit.shouldEncodeElementDefault(descriptor, 3) || payload.icon != null) {
            essentialListBuilderInit.encodeNullableSerializableElement(
                descriptor,
                3,
                IconComponentSerializer,
                payload.icon,
            )
        }

        // A height of 28 is omitted by default and comes back as 28 through deserialize, while a
        // height of 0 or 40 is always written.
        if (essentialListBuilderInit.shouldEncodeElementDefault(descriptor, 4) || payload.height != 28) {
            essentialListBuilderInit.encodeIntElement(
                descriptor,
                4,
                payload.height,
            )
        }

        // Closes the structure even when every element was skipped, which yields an empty
        // structure for a fully defaulted payload.
        essentialListBuilderInit.endStructure(descriptor)
    }
}

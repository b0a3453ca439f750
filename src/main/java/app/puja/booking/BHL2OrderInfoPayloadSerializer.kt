/*
 * Encodes and decodes BHL2OrderInfoPayload as a seven-element structure whose wire names are
 * inset, bg_color, title, details, info, divider and border. Six elements are nullable and use
 * fixed component serializers. details is a non-null string list whose serializer comes from slot
 * 3 of the payload's lazySerializers array. deserialize collects the values and a bit mask with
 * one bit per index (1 shl index), then hands both to the payload's masked constructor, which
 * restores defaults for unread elements. serialize writes an element only when it differs from its
 * default or the format asks for defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.booking

import app.components2.BalloonComponent
import app.components2.BalloonComponentSerializer
import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BHL2OrderInfoPayloadSerializer :
    GeneratedSerializer<BHL2OrderInfoPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.puja.model.booking.BHL2OrderInfoPayload",
            this,
            7,
        ).apply {
            this.addElement("inset", true)
            this.addElement("bg_color", true)
            this.addElement("title", true)
            // Element names are the keys a format such as JSON reads and writes. The position of
            // each addElement call is the index used by childSerializers, deserialize and
            // serialize.
            this.addElement("details", true)
            this.addElement("info", true)
            this.addElement("divider", true)
            this.addElement("border", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading .value forces the lazy list serializer, so whichever of childSerializers,
        // deserialize or serialize runs first creates it.
        val lazyLocal = BHL2OrderInfoPayload.lazySerializers
        return arrayOf(
            InsetsComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            (lazyLocal[3]!!).value,
            BalloonComponentSerializer.nullable,
            DividerComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): BHL2OrderInfoPayload {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        val lazyLocal = BHL2OrderInfoPayload.lazySerializers
        var num = 0
        var insetsComponent: Inset? = null
        var colorComponent: ColorComponent? = null
        var titleComponent: TitleComponent? = null
        // list starts null rather than empty. If details never arrives, bit 0x08 stays clear and
        // the constructor substitutes emptyList, so its !! never sees this null.
        var list: List<String>? = null
        var balloonComponent: BalloonComponent? = null
        var dividerComponent: DividerComponent? = null
        var borderComponent: BorderComponent? = null

        var running = true
        while (running) {
            // -1 ends the loop, and an index of 7 or above throws UnknownFieldException, so every
            // descriptor element needs its own branch.
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    insetsComponent = composite.decodeNullableSerializableElement(serialDescriptor, 0, InsetsComponentSerializer, insetsComponent)
                    num = num or 0x00000001
                }

                1 -> {
                    colorComponent = composite.decodeNullableSerializableElement(serialDescriptor, 1, ColorComponentSerializer, colorComponent)
                    num = num or 0x00000002
                }

                2 -> {
                    titleComponent = composite.decodeNullableSerializableElement(serialDescriptor, 2, TitleComponentSerializer, titleComponent)
                    num = num or 0x00000004
                }

                3 -> {
                    // details uses the non-nullable decode call, so an explicit null for it in the
                    // input fails instead of being stored.
                    list = composite.decodeSerializableElement(
                        serialDescriptor,
                        3,
                        (lazyLocal[3]!!).value,
                        list,
                    )
                    num = num or 0x00000008
                }

                4 -> {
                    balloonComponent = composite.decodeNullableSerializableElement(serialDescriptor, 4, BalloonComponentSerializer, balloonComponent)
                    num = num or 0x00000010
                }

                5 -> {
                    dividerComponent = composite.decodeNullableSerializableElement(serialDescriptor, 5, DividerComponentSerializer, dividerComponent)
                    num = num or 0x00000020
                }

                6 -> {
                    borderComponent = composite.decodeNullableSerializableElement(serialDescriptor, 6, BorderComponentSerializer, borderComponent)
                    num = num or 0x00000040
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(serialDescriptor)
        // For input holding only title and details, num is 0x04 or 0x08 = 12, so the other five
        // fields come back null.
        return BHL2OrderInfoPayload(
            num,
            insetsComponent,
            colorComponent,
            titleComponent,
            list,
            balloonComponent,
            dividerComponent,
            borderComponent,
        )
    }

    override fun serialize(encoder: Encoder, value: BHL2OrderInfoPayload) {
        val payload = value
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        val lazyLocal = BHL2OrderInfoPayload.lazySerializers

        // shouldEncodeElementDefault is true when the format is set to encode defaults; otherwise
        // a null field is omitted from the output.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || payload.inset != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, InsetsComponentSerializer, payload.inset)
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || payload.bgColor != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, ColorComponentSerializer, payload.bgColor)
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || payload.title != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, TitleComponentSerializer, payload.title)
        }

        // details counts as default when empty. Because list equality compares contents, any empty
        // list is skipped, not just emptyList(), unless defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || payload.details != emptyList<Any?>()) {
            output.encodeSerializableElement(
                serialDescriptor,
                3,
                (lazyLocal[3]!!).value,
                payload.details,
            )
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || payload.info != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, BalloonComponentSerializer, payload.info)
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || payload.divider != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, DividerComponentSerializer, payload.divider)
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || payload.border != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, BorderComponentSerializer, payload.border)
        }

        // endStructure closes the structure opened by beginStructure and must come after every
        // element has been written.
        output.endStructure(serialDescriptor)
    }
}

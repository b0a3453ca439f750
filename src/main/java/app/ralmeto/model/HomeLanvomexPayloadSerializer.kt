/*
 * Reads and writes TextSpec values under the HomeLanvomexPayload serial name, with ten optional
 * elements: a title, three subtitle lines, an important payload, an items list, a background
 * color, a background image, a border and an inset. The descriptor, childSerializers, the decode
 * branches and the encode branches all use the same index for each element, so adding or moving
 * one element means changing all four places. Decoding collects values into locals and a presence
 * mask, then hands both to TextSpec. Encoding writes each element only when it differs from its
 * default or the format requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.BorderComponentSerializer
import app.components.ColorComponentSerializer
import app.components.ColorComponent
import app.components.InsetsComponentSerializer
import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import app.components.BorderComponent
import app.components.InsetsComponent
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Typed on TextSpec while naming HomeLanvomexPayload on the wire; the ten indices below must match
 * TextSpec's mask constructor order.
 */
@OptIn(InternalSerializationApi::class)
object HomeLanvomexPayloadSerializer : GeneratedSerializer<TextSpec> {

    /**
     * The element count of 10 must equal the number of addElement calls. Each true marks the
     * element optional, so a missing key is allowed on decode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HomeLanvomexPayload",HomeLanvomexPayloadSerializer, 10).apply {
        addElement("title", true)
        addElement("subtitle_line_1", true)
        addElement("subtitle_line_2", true)
        addElement("subtitle_line_3", true)
        addElement("important", true)
        addElement("items", true)
        addElement("bg_color", true)
        addElement("bg_image", true)
        addElement("border", true)
        addElement("inset", true)
    }

    /**
     * Entries are positional: entry i describes element i of the descriptor. The four title
     * serializers therefore cover title and the three subtitle lines, in that order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        // 1. Title Components
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,

        // 2. Payload
        LanvomexImportantPayloadSerializer.nullable,

        // 3. Items list

        TextSpec.lazySerializers[5]!!.value,

        // 4. Nullable Color
        ColorComponentSerializer.nullable,

        // 5. Nullable Media
        MediaComponentSerializer.nullable,

        // 6. Nullable Border
        BorderComponentSerializer.nullable,

        // 7. Nullable Inset
        InsetsComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): TextSpec {
        val c = decoder.beginStructure(descriptor)
        var idx: Int
        // Bit i is set when element i is read. For input holding only title and items, the mask
        // ends as 1 or 32 = 33.
        var mask = 0

        var title: TitleComponent? = null
        var subTitle1: TitleComponent? = null
        var subTitle2: TitleComponent? = null
        var subTitle3: TitleComponent? = null
        var important: LanvomexImportantPayload? = null
        var items: List<TitleComponent>? = null
        var bgColor: ColorComponent? = null
        var bgImage: MediaComponent? = null
        var border: BorderComponent? = null
        var inset: InsetsComponent? = null

        // Each turn asks the decoder for the next present element, so keys may arrive in any order
        // and absent ones are never visited. Any index outside 0 to 9 throws
        // UnknownFieldException.
        loop@ while (true) {
            idx = c.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> break@loop
                // Every nullable branch passes the value read so far as the old value, so a
                // repeated key is decoded again with the earlier value available to the child
                // serializer.
                0 -> { title = c.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title); mask = mask or 1 }
                1 -> { subTitle1 = c.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, subTitle1); mask = mask or 2 }
                2 -> { subTitle2 = c.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, subTitle2); mask = mask or 4 }
                3 -> { subTitle3 = c.decodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, subTitle3); mask = mask or 8 }
                4 -> { important = c.decodeNullableSerializableElement(descriptor, 4, LanvomexImportantPayloadSerializer, important); mask = mask or 16 }
                // List Case
                5 -> {
                    // Items use the non-nullable element call with the list serializer from slot 5
                    // of TextSpec.lazySerializers. This is the same instance that childSerializers
                    // reports, and the cast only narrows its declared type.
                    items = c.decodeSerializableElement(descriptor, 5, TextSpec.lazySerializers[5]!!.value as DeserializationStrategy<List<TitleComponent>>, items)
                    mask = mask or 32
                }
                // Nullable Case (Color)
                6 -> { bgColor = c.decodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, bgColor); mask = mask or 64 }
                // Nullable Case (Media)
                7 -> { bgImage = c.decodeNullableSerializableElement(descriptor, 7, MediaComponentSerializer, bgImage); mask = mask or 128 }
                // Nullable Case (Border)
                8 -> { border = c.decodeNullableSerializableElement(descriptor, 8, BorderComponentSerializer, border); mask = mask or 256 }
                // Nullable Case (Inset)
                9 -> { inset = c.decodeNullableSerializableElement(descriptor, 9, InsetsComponentSerializer, inset); mask = mask or 512 }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(descriptor)
        // After the mask, the arguments follow descriptor index order, matching the mask
        // constructor noted above. A field whose bit is clear is still passed as its untouched
        // null local.
        return TextSpec(mask, title, subTitle1, subTitle2, subTitle3, important, items, bgColor, bgImage, border, inset)
    }

    /**
     * Null fields and an empty items list are left out unless shouldEncodeElementDefault says the
     * format wants defaults written.
     */
    override fun serialize(encoder: Encoder, value: TextSpec) {
        val c = encoder.beginStructure(descriptor)
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            c.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.subtitleLine1 != null) {
            c.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.subtitleLine1)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.subtitleLine2 != null) {
            c.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.subtitleLine2)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.subtitleLine3 != null) {
            c.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.subtitleLine3)
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.important != null) {
            c.encodeNullableSerializableElement(descriptor, 4, LanvomexImportantPayloadSerializer, value.important)
        }

        // List Case (items)
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.items != emptyList<TitleComponent>()) {
            // The items check compares by list equality, so any empty list counts as the default
            // and is skipped. A non-empty list is written with the same slot-5 serializer used for
            // decoding.
            c.encodeSerializableElement(descriptor, 5, TextSpec.lazySerializers[5]!!.value as SerializationStrategy<List<TitleComponent>>, value.items)
        }

        // Nullable Case (bgColor)
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.bgColor != null) {
            c.encodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, value.bgColor)
        }

        // Nullable Case (bgImage)
        if (c.shouldEncodeElementDefault(descriptor, 7) || value.bgImage != null) {
            c.encodeNullableSerializableElement(descriptor, 7, MediaComponentSerializer, value.bgImage)
        }

        // Nullable Case (border)
        if (c.shouldEncodeElementDefault(descriptor, 8) || value.border != null) {
            c.encodeNullableSerializableElement(descriptor, 8, BorderComponentSerializer, value.border)
        }

        // Nullable Case (inset)
        if (c.shouldEncodeElementDefault(descriptor, 9) || value.inset != null) {
            c.encodeNullableSerializableElement(descriptor, 9, InsetsComponentSerializer, value.inset)
        }

        // endStructure closes the object that beginStructure opened, and it must run after the
        // last element is written.
        c.endStructure(descriptor)
    }
}

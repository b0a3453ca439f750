// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts a what's-included item to and from a structure of seven optional keys: an icon media, a
 * title, a subtitle, a text box description, a divider, and selected and unselected indicator
 * icons. The descriptor's key order gives each field an index from 0 to 6, and childSerializers,
 * the when branches of deserialize and the if chain of serialize all rely on that numbering.
 * Decoding collects whichever keys appear, in any order, and builds the item after the structure
 * closes. Encoding writes a key only when its value is not null or the encoder asks for defaults.
 */
object WhatsIncludedItemPayloadSerializer : GeneratedSerializer<WhatsIncludedItemPayload> {
    /**
     * All seven keys are optional. An item with only title and divider, for example, still
     * decodes, and the other five fields are null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.WhatsIncludedItemPayload", this, 7).apply {
            addElement("icon", true)
            addElement("title", true)
            addElement("subtitle", true)
            addElement("description", true)
            addElement("divider", true)
            addElement("sel_indicator", true)
            addElement("unsel_indicator", true)
        }

    /**
     * Slot order is the descriptor order. icon uses the media serializer, description the text box
     * serializer, and both indicators the icon serializer, all wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MediaComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            TextBoxPayloadSerializer.nullable,
            DividerComponentSerializer.nullable,
            IconComponentSerializer.nullable,
            IconComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): WhatsIncludedItemPayload {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Every field starts null, which is also what the constructor receives for any key missing
        // from the input.
        var icon: MediaComponent? = null
        var title: TitleComponent? = null
        var subtitle: TitleComponent? = null
        var description: TextBoxPayload? = null
        var divider: DividerComponent? = null
        var selIndicator: IconComponent? = null
        var unselIndicator: IconComponent? = null
        var bitMask0 = 0
        var readAll = true
        var readFieldIdx = 0
        while (readAll) {
            // Gives the index of the next key found in the input, or DECODE_DONE. The loop runs
            // until DECODE_DONE, so the seven keys may arrive in any order.
            readFieldIdx = composite.decodeElementIndex(descriptor)
            // An index outside 0..6 stops decoding with UnknownFieldException rather than being
            // skipped.
            when (readFieldIdx) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    // previousValue gives the decoder any icon already read, in case the key
                    // repeats.
                    icon = composite.decodeNullableSerializableElement(descriptor, index = 0, deserializer = MediaComponentSerializer, previousValue = icon)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, index = 1, deserializer = TitleComponentSerializer, previousValue = title)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    subtitle = composite.decodeNullableSerializableElement(descriptor, index = 2, deserializer = TitleComponentSerializer, previousValue = subtitle)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    description = composite.decodeNullableSerializableElement(descriptor, index = 3, deserializer = TextBoxPayloadSerializer, previousValue = description)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    divider = composite.decodeNullableSerializableElement(descriptor, index = 4, deserializer = DividerComponentSerializer, previousValue = divider)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    // Both indicators share IconComponentSerializer; only the index, 5 here and 6
                    // below, tells them apart.
                    selIndicator = composite.decodeNullableSerializableElement(descriptor, index = 5, deserializer = IconComponentSerializer, previousValue = selIndicator)
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    unselIndicator = composite.decodeNullableSerializableElement(descriptor, index = 6, deserializer = IconComponentSerializer, previousValue = unselIndicator)
                    bitMask0 = bitMask0 or 0x00000040
                }
                else -> throw UnknownFieldException(readFieldIdx)
            }
        }
        // Ends the structure before the item is built, so the decoder finishes reading the object
        // first.
        composite.endStructure(descriptor)
        // Absent keys pass null through, so empty input yields an item with all seven fields null.
        return WhatsIncludedItemPayload(
            icon = icon,
            title = title,
            subtitle = subtitle,
            description = description,
            divider = divider,
            selIndicator = selIndicator,
            unselIndicator = unselIndicator
        )
    }

    /**
     * Writes up to seven keys in index order, each gated by shouldEncodeElementDefault or a
     * non-null check.
     */
    override fun serialize(encoder: Encoder, value: WhatsIncludedItemPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // With defaults off, a null icon leaves no icon key. With defaults on, it is passed to the
        // encoder as null, which Json writes as an explicit null.
        if ((composite.shouldEncodeElementDefault(descriptor, index = 0)) || value.icon != null) composite.encodeNullableSerializableElement(descriptor, index = 0, serializer = MediaComponentSerializer, value = value.icon)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 1)) || value.title != null) composite.encodeNullableSerializableElement(descriptor, index = 1, serializer = TitleComponentSerializer, value = value.title)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 2)) || value.subtitle != null) composite.encodeNullableSerializableElement(descriptor, index = 2, serializer = TitleComponentSerializer, value = value.subtitle)
        // description goes through TextBoxPayloadSerializer, the same serializer used when
        // decoding index 3, so the value round-trips through one serializer.
        if ((composite.shouldEncodeElementDefault(descriptor, index = 3)) || value.description != null) composite.encodeNullableSerializableElement(descriptor, index = 3, serializer = TextBoxPayloadSerializer, value = value.description)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 4)) || value.divider != null) composite.encodeNullableSerializableElement(descriptor, index = 4, serializer = DividerComponentSerializer, value = value.divider)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 5)) || value.selIndicator != null) composite.encodeNullableSerializableElement(descriptor, index = 5, serializer = IconComponentSerializer, value = value.selIndicator)
        if ((composite.shouldEncodeElementDefault(descriptor, index = 6)) || value.unselIndicator != null) composite.encodeNullableSerializableElement(descriptor, index = 6, serializer = IconComponentSerializer, value = value.unselIndicator)
        // Closes the structure opened by beginStructure; every write above must happen between the
        // two calls.
        composite.endStructure(descriptor)
    }
}

/*
 * Converts AstroConsultationHighlight to and from a structure with two optional, nullable
 * elements, icon and title, each handled by its own child serializer. Reading loops over the
 * element indices the decoder reports and builds the object from only the fields that were
 * present. Writing skips a null element unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AstroConsultationHighlightSerializer : GeneratedSerializer<AstroConsultationHighlight> {
    /**
     * The order of the addElement calls fixes the indices used below, 0 for icon and 1 for title,
     * and the true flag lets input omit either one.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.components.AstroConsultationHighlight", this, 2).apply {
            addElement("icon", true)
            addElement("title", true)
        }

    /**
     * Lists serializers in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ItemListPayloadSerializer.nullable,
            TitleComponentSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): AstroConsultationHighlight {
        val d = decoder.beginStructure(descriptor)
        // Bit mask of the fields seen in the input: 0x1 for icon and 0x2 for title. It picks
        // the constructor arguments so fields that were absent keep their defaults.
        var state: Int = 0
        var icon: ItemListPayload? = null
        var value: TitleComponent? = null
        var loop = true
        while (loop) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The earlier icon is passed in as the old value, so it is at hand if the key
                    // appears twice.
                    icon = d.decodeNullableSerializableElement(descriptor, 0, ItemListPayloadSerializer, icon)
                    state = state or 0x1
                }
                1 -> {
                    value = d.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value)
                    state = state or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // For example, input holding only title gives state 0x2, so icon keeps its default; an
        // explicit null in the input still sets the bit.
        return when (state) {
            0x3 -> AstroConsultationHighlight(icon = icon, title = value)
            0x1 -> AstroConsultationHighlight(icon = icon)
            0x2 -> AstroConsultationHighlight(title = value)
            else -> AstroConsultationHighlight()
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: AstroConsultationHighlight,
    ) {
        val d0 = encoder.beginStructure(descriptor)
        // With icon null and defaults not requested, the element is left out, and a later read
        // falls back to the constructor default.
        if (d0.shouldEncodeElementDefault(descriptor, 0) || value.icon != null) {
            d0.encodeNullableSerializableElement(descriptor, 0, ItemListPayloadSerializer, value.icon)
        }
        if (d0.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            d0.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.title)
        }
        d0.endStructure(descriptor)
    }
}

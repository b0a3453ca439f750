/*
 * Converts LuckyInfoCardsPayload to and from a four-element structure (items, columns, spacing,
 * inset) in the plugin-generated shape. The list serializer for items is not named here. It is
 * taken from the first entry of LuckyInfoCardsPayload's lazySerializers, and childSerializers,
 * deserialize and serialize each read that one entry. Absent fields fall back to an empty list, 2,
 * 12 and null. serialize omits a field equal to those values unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LuckyInfoCardsPayloadSerializer : GeneratedSerializer<LuckyInfoCardsPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.LuckyInfoCardsPayload", this, 4).apply {
            addElement("items", isOptional = true)
            addElement("columns", isOptional = true)
            addElement("spacing", isOptional = true)
            addElement("inset", isOptional = true)
        }

    /**
     * Index order must match the descriptor; columns and spacing are non-nullable ints.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        LuckyInfoCardsPayload.Companion.lazySerializers[0].value,
        IntSerializer,
        IntSerializer,
        InsetsComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): LuckyInfoCardsPayload {
        val input = decoder.beginStructure(descriptor)
        // These initial values are the defaults for absent keys and must equal the comparisons in
        // serialize. Example: columns 2 is not written and reads back as 2.
        var items:   List<LuckyInfoCard>   = emptyList()
        var columns: Int                   = 2
        var spacing: Int                   = 12
        var inset:   InsetsComponent?      = null

        var running = true
        while (running) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> running = false
                // The lazily built serializer is cast to the concrete list type so its result can
                // be assigned to items.
                0 -> { items = input.decodeSerializableElement(descriptor, 0,
                    LuckyInfoCardsPayload.lazySerializers[0].value as DeserializationStrategy<List<LuckyInfoCard>>, items) }
                1 -> { columns = input.decodeIntElement(descriptor, 1) }
                2 -> { spacing = input.decodeIntElement(descriptor, 2) }
                3 -> { inset = input.decodeNullableSerializableElement(descriptor, 3,
                    InsetsComponentSerializer, inset) }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure comes after the loop and before construction, matching the order
        // in the other serializers.
        input.endStructure(descriptor)
        return LuckyInfoCardsPayload(
            items   = items,
            columns = columns,
            spacing = spacing,
            inset   = inset,
        )
    }

    override fun serialize(encoder: Encoder, value: LuckyInfoCardsPayload) {
        val output = encoder.beginStructure(descriptor)
        // The check is equality with an empty list, so any empty items list counts as the default
        // and is omitted.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<LuckyInfoCard>())
            output.encodeSerializableElement(descriptor, 0,
                LuckyInfoCardsPayload.lazySerializers[0].value as SerializationStrategy<List<LuckyInfoCard>>, value.items)
        // Example: columns 3 with spacing 12 writes columns only; spacing 12 matches its default
        // and is left out.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.columns != 2)
            output.encodeIntElement(descriptor, 1, value.columns)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.spacing != 12)
            output.encodeIntElement(descriptor, 2, value.spacing)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.inset != null)
            output.encodeNullableSerializableElement(descriptor, 3, InsetsComponentSerializer, value.inset)
        output.endStructure(descriptor)
    }
}

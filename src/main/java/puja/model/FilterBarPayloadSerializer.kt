/*
 * Serializer for FilterBarPayload with four optional elements: inset, items, categories and
 * promo_chip. deserialize reads elements in whatever order the decoder reports them, marks each
 * one read as a bit in a mask, and hands the mask with the values to FilterBarPayload. serialize
 * leaves out an element that equals its default (null or an empty list) unless the format asks for
 * defaults. The two list serializers come from entries 1 and 2 of
 * FilterBarPayload.childSerializers, so those indexes must line up with the descriptor.
 */
package puja.model

import app.components2.Inset
import app.components2.InsetsComponentSerializer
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

@OptIn(InternalSerializationApi::class)
object FilterBarPayloadSerializer : GeneratedSerializer<FilterBarPayload> {
    override val descriptor: SerialDescriptor

    init {
        // The order of the addElement calls fixes the indexes 0 to 3 used below, and true marks
        // each element optional.
        val f1 = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.FilterBarPayload", this, 4)
        f1.addElement("inset", true)
        f1.addElement("items", true)
        f1.addElement("categories", true)
        f1.addElement("promo_chip", true)
        descriptor = f1
    }

    /**
     * Element serializers in index order, with inset and promo_chip wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InsetsComponentSerializer.nullable,
        FilterBarPayload.childSerializers[1].value,
        FilterBarPayload.childSerializers[2].value,
        FilterPromoChip.Serializer.nullable
    )

    override fun deserialize(decoder: Decoder): FilterBarPayload {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val ks = FilterBarPayload.childSerializers
        // Bit mask of elements read: inset 1, items 2, categories 4, promo_chip 8. Input with only
        // items and promo_chip gives 2 or 8 = 10.
        var seen = 0
        var inset: Inset? = null
        var items: List<Any?>? = null
        var categories: List<Any?>? = null
        var promoChip: FilterPromoChip? = null
        var running = 1
        while (running != 0) {
            val index = input.decodeElementIndex(descriptor)
            // decodeElementIndex returns -1 once no elements remain, which ends the loop. An index
            // outside 0 to 3 throws UnknownFieldException.
            if (index != -1) {
                when (index) {
                    0 -> {
                        // A duplicate key decodes again over the earlier value, and or-ing the
                        // same bit leaves the mask unchanged.
                        inset = input.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                        seen = seen or 1
                    }
                    1 -> {
                        items = input.decodeSerializableElement(descriptor, 1, ks[1].value as DeserializationStrategy<List<Any?>>, items)
                        seen = seen or 2
                    }
                    2 -> {
                        categories = input.decodeSerializableElement(descriptor, 2, ks[2].value as DeserializationStrategy<List<Any?>>, categories)
                        seen = seen or 4
                    }
                    3 -> {
                        promoChip = input.decodeNullableSerializableElement(descriptor, 3, FilterPromoChip.Serializer, promoChip)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            } else {
                running = 0
            }
        }
        input.endStructure(descriptor)
        // Elements that were not read stay null here, and their bits stay clear in seen.
        return FilterBarPayload(seen, inset, items, categories, promoChip)
    }

    override fun serialize(encoder: Encoder, value: FilterBarPayload) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val ks = FilterBarPayload.childSerializers
        // An element is written only when the format asks for defaults or the value differs from
        // its default. With output that skips defaults, empty items and categories and a null
        // inset and promo_chip produce no keys at all.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
            output.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 1, ks[1].value as SerializationStrategy<List<Any?>>, value.items)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.categories != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 2, ks[2].value as SerializationStrategy<List<Any?>>, value.categories)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.promoChip != null) {
            output.encodeNullableSerializableElement(descriptor, 3, FilterPromoChip.Serializer, value.promoChip)
        }
        output.endStructure(descriptor)
    }
}

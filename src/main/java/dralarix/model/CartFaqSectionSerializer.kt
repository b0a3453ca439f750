/*
 * Converts CartFaqSection to and from two elements through kotlinx.serialization's internal
 * GeneratedSerializer interface: title at index 0 and items at index 1. The descriptor,
 * childSerializers, serialize and deserialize share that index order. On decoding, a bitmask
 * records which indices arrived, and decoding throws a missing-field exception unless both are
 * present.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CartFaqSectionSerializer : GeneratedSerializer<CartFaqSection> {
    /**
     * Built once on first use and reused by the descriptor, childSerializers and both directions.
     */
    private val itemsSerializer: KSerializer<List<CartFaqItem>> by lazy {
        ListSerializer(CartFaqItem.serializer())
    }

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.dralarix.model.CartFaqSection") {
            element("title", String.serializer().descriptor)
            element("items", itemsSerializer.descriptor)
        }

    /**
     * Same order as the descriptor elements: title first, then items.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), itemsSerializer)

    override fun serialize(encoder: Encoder, value: CartFaqSection) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.title)
        // Neither element is optional, so both are always written.
        composite.encodeSerializableElement(descriptor, 1, itemsSerializer, value.items)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CartFaqSection {
        val composite = decoder.beginStructure(descriptor)
        // Bit 1 marks title and bit 2 marks items, so the value 3 means both arrived.
        var seen = 0
        var title: String? = null
        var items: List<CartFaqItem>? = null
        var reading = true
        while (reading) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    title = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    items = composite.decodeSerializableElement(descriptor, 1, itemsSerializer, items)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // both fields are required
        if ((seen and 3) != 3) {
            // For example, if only title was decoded, seen is 1, and 1 and 3 gives 1, so decoding
            // stops here.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both !! assertions hold because the mask check confirmed that each field was decoded.
        return CartFaqSection(title!!, items!!)
    }
}

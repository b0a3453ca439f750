/*
 * Converts a cart bill line item to and from a structured encoding, element by element, through a
 * six-element descriptor whose indices drive both directions. Decoding takes elements in whatever
 * order the decoder yields them, keeps the last value seen for each, then checks the three
 * required strings after closing the structure. Encoding always writes label, amount and type, and
 * writes the flag and the two nullable strings only when they differ from their defaults or the
 * format asks for defaults.
 */
package dralarix.model

import kotlinx.serialization.MissingFieldException
import serialization.*

/**
 * Serializer for [CartBillLineItem].
 */
object CartBillLineItemSerializer : GeneratedSerializer<CartBillLineItem> {

    // The count of 6 must match the addElement calls below, and their order fixes the indices used
    // by childSerializers, deserialize and serialize.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.dralarix.model.CartBillLineItem",
            this,
            6
        ).apply {
            addElement("label", isOptional = false)
            addElement("amount", isOptional = false)
            addElement("type", isOptional = false)
            // The last three elements are optional, so input without them still decodes, giving
            // false or null.
            addElement("is_free", isOptional = true)
            addElement("original_amount", isOptional = true)
            addElement("description", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        BooleanSerializer,
        BuiltinSerializersFactory.nullable(String.serializer()),
        BuiltinSerializersFactory.nullable(String.serializer()),
    )

    override fun deserialize(decoder: Decoder): CartBillLineItem {
        val composite = decoder.beginStructure(descriptor)
        var label: String? = null
        var amount: String? = null
        var type: String? = null
        // Starts at false so that a missing is_free key yields false instead of failing.
        var isFree = false
        var originalAmount: String? = null
        var description: String? = null
        while (true) {
            // Each pass gets the index of the next element present in the input, and a key seen
            // twice is assigned twice so the later value wins; any index outside 0 to 5 throws
            // UnknownFieldException.
            val i = composite.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> label = composite.decodeStringElement(descriptor, 0)
                1 -> amount = composite.decodeStringElement(descriptor, 1)
                2 -> type = composite.decodeStringElement(descriptor, 2)
                3 -> isFree = composite.decodeBooleanElement(descriptor, 3)
                4 -> originalAmount = composite.decodeNullableSerializableElement(
                    descriptor, 4, String.serializer(), originalAmount
                )
                5 -> description = composite.decodeNullableSerializableElement(
                    descriptor, 5, String.serializer(), description
                )
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // label, amount and type are required; the first missing one in that order throws with its
        // field name.
        return CartBillLineItem(
            label = label ?: throw MissingFieldException("label", descriptor.serialName),
            amount = amount ?: throw MissingFieldException("amount", descriptor.serialName),
            type = type ?: throw MissingFieldException("type", descriptor.serialName),
            isFree = isFree,
            originalAmount = originalAmount,
            description = description,
        )
    }

    override fun serialize(encoder: Encoder, value: CartBillLineItem) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.label)
        composite.encodeStringElement(descriptor, 1, value.amount)
        composite.encodeStringElement(descriptor, 2, value.type)
        // Example: with isFree false and defaults not requested, the key is skipped, and decoding
        // then restores false from the initial value, so the round trip is unchanged.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.isFree) {
            composite.encodeBooleanElement(descriptor, 3, value.isFree)
        }
        // The nullable strings follow the same rule: null is left out unless defaults are
        // requested.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.originalAmount != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 4, String.serializer(), value.originalAmount
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.description != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 5, String.serializer(), value.description
            )
        }
        composite.endStructure(descriptor)
    }
}

/*
 * Encodes and decodes CartTipOption through a three-element class descriptor whose indexes 0, 1
 * and 2 stand for amount, label and is_popular. serialize writes the elements in index order and
 * leaves is_popular out when it is false, unless the encoder asks for defaults. deserialize
 * accepts elements in whatever order the decoder returns them and records each one in a bit set.
 * It then requires the bits for amount and label before building the object, so an absent
 * is_popular falls back to false.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartTipOptionSerializer : GeneratedSerializer<CartTipOption> {
    /**
     * The element order here fixes the indexes used by childSerializers, serialize and
     * deserialize; only is_popular is optional, matching its false default on CartTipOption.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.dralarix.model.CartTipOption") {
            element("amount", Int.serializer().descriptor, isOptional = false)
            element("label", String.serializer().descriptor, isOptional = false)
            element("is_popular", Boolean.serializer().descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer(), Boolean.serializer())

    override fun serialize(encoder: Encoder, value: CartTipOption) {
        encoder.encodeStructure(descriptor) {
            var idx = 0
            encodeIntElement(descriptor, idx++, value.amount)
            encodeStringElement(descriptor, idx++, value.label)
            // is_popular is written when it is true or when the format encodes defaults; a dropped
            // false is restored by deserialize, because isPopular starts at false there.
            if (shouldEncodeElementDefault(descriptor, idx) || value.isPopular) {
                encodeBooleanElement(descriptor, idx++, value.isPopular)
            }
        }
    }

    override fun deserialize(decoder: Decoder): CartTipOption {
        var amount = 0
        var label: String? = null
        var isPopular = false
        // Bit set of decoded elements: 1 for amount, 2 for label, 4 for is_popular.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // DECODE_DONE ends the structure; any index outside 0 to 2 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        amount = decodeIntElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        label = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    2 -> {
                        isPopular = decodeBooleanElement(descriptor, index)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // amount and label have no defaults
        if ((seen and 3) != 3) {
            // Example: input with only label gives seen 2, and 2 and 3 is 2, not 3, so the
            // exception reports amount as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // label cannot be null here because bit 2 being set means it was decoded; amount keeps its
        // decoded value even when that value is 0.
        return CartTipOption(
            amount = amount,
            label = requireNotNull(label),
            isPopular = isPopular,
        )
    }
}

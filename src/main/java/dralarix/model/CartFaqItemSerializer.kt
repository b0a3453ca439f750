// The plugin's descriptor class is internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for CartFaqItem over three indexed elements. The descriptor, childSerializers,
 * deserialize and serialize must keep the same index order.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartFaqItemSerializer : GeneratedSerializer<CartFaqItem> {

    /**
     * faq_question and faq_answer must be present. is_default_expanded may be absent, and then it
     * decodes as false.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartFaqItem", this, 3).apply {
        addElement("faq_question", false)
        addElement("faq_answer", false)
        addElement("is_default_expanded", true)
    }

    /**
     * Entries follow descriptor indices 0 to 2, and none of them is wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
        )
    }

    /**
     * Collects each key into a local as it arrives, then requires both text fields before
     * constructing the item.
     */
    override fun deserialize(decoder: Decoder): CartFaqItem {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var question: String? = null
        var answer: String? = null
        var isDefaultExpanded = false
        var continueDecoding = true
        // Bit i is set once element i has been read
        var seen = 0
        while (continueDecoding) {
            val i = composite.decodeElementIndex(descriptor)
            when (i) {
                -1 -> continueDecoding = false
                0 -> question = composite.decodeStringElement(descriptor, 0)
                1 -> answer = composite.decodeStringElement(descriptor, 1)
                2 -> isDefaultExpanded = composite.decodeBooleanElement(descriptor, 2)
                else -> throw UnknownFieldException(i)
            }
            if (i != -1) {
                // Only indices 0 to 2 reach this point, so the mask stays within the low three
                // bits.
                seen = seen or (1 shl i)
            }
        }
        composite.endStructure(descriptor)
        // question and answer have no default value
        if ((seen and 0x3) != 0x3) {
            throwMissingFieldException(seen, 0x3, descriptor)
        }
        // The !! calls are reached only after the mask check, so both strings are set.
        return CartFaqItem(
            question = question!!,
            answer = answer!!,
            isDefaultExpanded = isDefaultExpanded
        )
    }

    override fun serialize(encoder: Encoder, value: CartFaqItem) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.question)
        composite.encodeStringElement(descriptor, 1, value.answer)
        // is_default_expanded is written only when true or when the format forces defaults, which
        // mirrors its false starting value in deserialize.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.isDefaultExpanded) {
            composite.encodeBooleanElement(descriptor, 2, value.isDefaultExpanded)
        }
        composite.endStructure(descriptor)
    }
}

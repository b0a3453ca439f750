/*
 * Reads and writes BHL2FaqItem through the kotlinx.serialization composite encoder and decoder.
 * The descriptor fixes two optional elements, question at index 0 and answer at index 1, and
 * childSerializers, deserialize and serialize all rely on those same indices. Decoding loops over
 * whatever indices the format reports and leaves an absent key null. Encoding skips a null
 * property unless y(descriptor) returns true. Each method opens a structure with beginStructure
 * and closes it with endStructure after the last element.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.puja.booking

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FaqItemSerializer : GeneratedSerializer<BHL2FaqItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2FaqItem", this, 2)
            .apply {
                // Passing true marks the element optional, so an input without this key still
                // decodes instead of failing.
                addElement("question", true)
                addElement("answer", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TitleComponentSerializer.nullable, TitleComponentSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): BHL2FaqItem {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var question: TitleComponent? = null
        var answer: TitleComponent? = null
        var done = false
        while (!done) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            // decodeElementIndex returns -1 once no elements remain, which ends the loop; any
            // index other than 0 or 1 is not in this descriptor and is rejected with
            // UnknownFieldException.
            when (idx) {
                -1 -> done = true
                0 -> {
                    question = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, question) as TitleComponent?
                }
                1 -> {
                    answer = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, answer) as TitleComponent?
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // This pairs with the beginStructure above and must run only after the loop has consumed
        // every element.
        compositeDecoder.endStructure(descriptor)
        // Keys never seen keep their null start, so an input holding only a question yields an
        // item whose answer is null.
        return BHL2FaqItem(question, answer)
    }

    override fun serialize(encoder: Encoder, faqItem: BHL2FaqItem) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A property is written when it is non-null or when y(descriptor) returns true; for an
        // item with only a question set, just element 0 is emitted unless y holds.
        if (compositeEncoder.y(descriptor) || faqItem.question != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, faqItem.question)
        }
        if (compositeEncoder.y(descriptor) || faqItem.answer != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, faqItem.answer)
        }
        compositeEncoder.endStructure(descriptor)
    }
}

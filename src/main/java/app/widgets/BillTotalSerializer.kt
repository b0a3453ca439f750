/*
 * Converts BillTotal to and from a structure of two required strings, label at index 0 and value
 * at index 1. deserialize accepts them in whatever order the decoder reports them, records each
 * index it sees as a bit, and fails unless both arrived. serialize always writes both, label
 * first. The descriptor, childSerializers and the index numbers in both methods must stay in the
 * same order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object BillTotalSerializer : GeneratedSerializer<BillTotal> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.fennevia.features.teltaza.widgets.BillTotal",
        this,
        elementsCount = 2
    ).apply {
        addElement("label", isOptional = false)
        addElement("value", isOptional = false)
    }

    /**
     * Holds one serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): BillTotal {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Each decoded element sets its bit so missing required fields can be detected.
        var mask = 0
        var label: String? = null
        var value: String? = null
        var loop = true
        while (loop) {
            // Any index other than 0, 1 or DECODE_DONE lies outside the two declared elements, so
            // decoding aborts with UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> { loop = false }
                0 -> {
                    label = composite.decodeStringElement(desc, 0)
                    mask = mask or 1
                }
                1 -> {
                    value = composite.decodeStringElement(desc, 1)
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // 3 means bits 1 (label) and 2 (value) are both set. For example, input with only label
        // leaves mask at 1, and throwMissingFieldException compares that with 3 to report value as
        // missing.
        if (mask != 3) throwMissingFieldException(mask, 3, desc)
        // The non-null assertions cannot fail here, because mask 3 proves both fields were
        // assigned.
        return BillTotal(label!!, value!!)
    }

    override fun serialize(encoder: Encoder, value: BillTotal) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.label)
        composite.encodeStringElement(desc, 1, value.value)
        composite.endStructure(desc)
    }

}

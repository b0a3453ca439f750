/*
 * Converts BillTotalData to and from a structured format by element index, with label at index 0
 * and amount at index 1. The descriptor fixes those indices. childSerializers lists the element
 * serializers in the same order, and deserialize and serialize address elements by the same
 * numbers, so all four must change together. An element missing from the input keeps its null
 * default. A null element is left out of the output unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.nullable

object BillTotalDataSerializer : GeneratedSerializer<BillTotalData> {
    /**
     * Element order here defines the indices. Both elements are optional, so an input may omit
     * either key.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.BillTotalData", this, 2).apply {
        addElement("label", isOptional = true)
        addElement("amount", isOptional = true)
    }

    /**
     * Must list one serializer per descriptor element, in index order. Both are nullable because
     * either value may be null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(
        TextComponent.serializer().nullable, TextComponent.serializer().nullable
    )
    
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): BillTotalData {
        val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        val output: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        var isDone = false
        
        var label: TextComponent? = null
        var amount: TextComponent? = null
        
        // Reads elements in whatever order the input gives them until decodeElementIndex returns
        // -1, the end marker. Any other unexpected index raises UnknownFieldException.
        while (!isDone) {
            val index: Int = output.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isDone = true
                // The current value is passed as the previous value. A missing key leaves the
                // variable null.
                0 -> label = output.decodeNullableSerializableElement(descriptor, 0, TextComponent.serializer(), label)
                1 -> amount = output.decodeNullableSerializableElement(descriptor, 1, TextComponent.serializer(), amount)
                else -> throw UnknownFieldException(index)
            }
        }
        
        output.endStructure(descriptor)
        return BillTotalData(label = label, amount = amount)
    }
    
    /**
     * With default encoding off, a null element is skipped, so BillTotalData(label = x, amount =
     * null) writes only label.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: BillTotalData) {
        val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TextComponent.serializer(), value.label)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.amount != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TextComponent.serializer(), value.amount)
        }
        
        output.endStructure(descriptor)
    }
}

/*
 * Converts LiveSheetData to and from a structured format with three nullable elements,
 * order_details, faq_section and call_support, at indices 0, 1 and 2. Each element is handled by
 * its own serializer object. The same three objects appear in childSerializers, deserialize and
 * serialize, so replacing one means changing it in all three places. The decodeStructure and
 * encodeStructure helpers open and close the structure around each block.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object LiveSheetDataSerializer : GeneratedSerializer<LiveSheetData> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LiveSheetData", this, 3).also {
        it.addElement("order_details", isOptional = true)
        it.addElement("faq_section", isOptional = true)
        it.addElement("call_support", isOptional = true)
    }

    /**
     * Each is wrapped with nullable because every element may be null. The order must match the
     * descriptor indices.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        OrderDetailsDataSerializer.nullable,
        FaqSectionDataSerializer.nullable,
        CallSupportDataSerializer.nullable
    )

    public override fun deserialize(decoder: Decoder): LiveSheetData {
        var orderDetails: OrderDetailsData? = null
        var faqSection: FaqSectionData? = null
        var callSupport: CallSupportData? = null

        // Results are kept in outer variables because the block only decodes. The object is built
        // after the structure is closed.
        decoder.decodeStructure(descriptor) {
            // Loops until decodeElementIndex returns -1. An unknown index raises
            // UnknownFieldException and stops decoding.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> orderDetails = decodeNullableSerializableElement(descriptor, 0, OrderDetailsDataSerializer, orderDetails)
                    1 -> faqSection = decodeNullableSerializableElement(descriptor, 1, FaqSectionDataSerializer, faqSection)
                    2 -> callSupport = decodeNullableSerializableElement(descriptor, 2, CallSupportDataSerializer, callSupport)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The positional arguments rely on the constructor order orderDetails, faqSection,
        // callSupport.
        return LiveSheetData(orderDetails, faqSection, callSupport)
    }

    public override fun serialize(encoder: Encoder, value: LiveSheetData) {
        encoder.encodeStructure(descriptor) {
            // Null sections are skipped unless the format requests defaults, so an all-null
            // LiveSheetData can encode as a structure with no elements.
            if (shouldEncodeElementDefault(descriptor, 0) || value.orderDetails != null) {
                encodeNullableSerializableElement(descriptor, 0, OrderDetailsDataSerializer, value.orderDetails)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.faqSection != null) {
                encodeNullableSerializableElement(descriptor, 1, FaqSectionDataSerializer, value.faqSection)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.callSupport != null) {
                encodeNullableSerializableElement(descriptor, 2, CallSupportDataSerializer, value.callSupport)
            }
        }
    }
}

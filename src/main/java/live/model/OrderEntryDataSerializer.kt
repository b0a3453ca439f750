/*
 * Reads and writes OrderEntryData as four optional elements: order id, skus, rows and bill
 * details. The two string lists use slots 1 and 2 of OrderEntryData.serializers, which are lazily
 * built ListSerializer(String.serializer()) instances. Bill details are delegated to
 * BillDetailsDataSerializer made nullable. Decoding fills absent keys with the same defaults the
 * data class declares, and encoding skips elements equal to those defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object OrderEntryDataSerializer : GeneratedSerializer<OrderEntryData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.OrderEntryData", this, 4).also {
            it.addElement("order_id", isOptional = true)
            it.addElement("skus", isOptional = true)
            it.addElement("rows", isOptional = true)
            it.addElement("bill_details", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 0 and 3 of serializers are null and never read here. Only slots 1 and 2 are
        // dereferenced, so the !! holds as long as those two stay filled.
        val lz = OrderEntryData.serializers
        return arrayOf(
            StringSerializer,
            lz[1]!!.value as KSerializer<List<String>>,
            lz[2]!!.value as KSerializer<List<String>>,
            BillDetailsDataSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderEntryData {
        val descriptor0 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        val lz = OrderEntryData.serializers
        var orderId: String? = null
        var skus: List<String>? = null
        var rows: List<String>? = null
        var billDetails: BillDetailsData? = null
        var decodeMore = true

        while (decodeMore) {
            // Reads keys in input order until DECODE_DONE. An index outside 0 to 3 throws
            // UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(descriptor0)) {
                CompositeDecoder.DECODE_DONE -> decodeMore = false
                0 -> orderId = compositeDecoder.decodeStringElement(descriptor0, 0)
                1 -> skus = compositeDecoder.decodeSerializableElement(descriptor0, 1, lz[1]!!.value as KSerializer<List<String>>, skus)
                2 -> rows = compositeDecoder.decodeSerializableElement(descriptor0, 2, lz[2]!!.value as KSerializer<List<String>>, rows)
                // Bill details may arrive as an explicit null, which leaves billDetails null just
                // as a missing key does.
                3 -> billDetails = compositeDecoder.decodeNullableSerializableElement(descriptor0, 3, BillDetailsDataSerializer, billDetails)
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor0)
        // The fallbacks match the data class defaults, so decoding a structure with no keys yields
        // a value equal to OrderEntryData().
        return OrderEntryData(
            orderId = orderId ?: "",
            skus = skus ?: emptyList(),
            rows = rows ?: emptyList(),
            billDetails = billDetails,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderEntryData) {
        val descriptor0 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        val lz = OrderEntryData.serializers
        // For example, orderId "A1", empty skus, rows ["x"] and no bill details, with defaults not
        // requested, writes only order_id and rows. Decoding that back restores skus as an empty
        // list and billDetails as null, giving an equal value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 0) || value.orderId != "") {
            compositeEncoder.encodeStringElement(descriptor0, 0, value.orderId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 1) || value.skus != emptyList<String>()) {
            compositeEncoder.encodeSerializableElement(descriptor0, 1, lz[1]!!.value as KSerializer<List<String>>, value.skus)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 2) || value.rows != emptyList<String>()) {
            compositeEncoder.encodeSerializableElement(descriptor0, 2, lz[2]!!.value as KSerializer<List<String>>, value.rows)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 3) || value.billDetails != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 3, BillDetailsDataSerializer, value.billDetails)
        }
        compositeEncoder.endStructure(descriptor0)
    }
}

package live.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Represents an individual order entry.
 */
@Serializable
data class OrderEntryData(
    @SerialName("order_id") val orderId: String = "",
    val skus: List<String> = emptyList(),
    val rows: List<String> = emptyList(),
    @SerialName("bill_details") val billDetails: BillDetailsData? = null,
) {
    /**
     * Slots follow property order (orderId, skus, rows, billDetails); OrderEntryDataSerializer
     * reads slots 1 and 2 with !!, so those must stay non-null.
     */
    companion object {
        // Serializers for the list fields, built on first use; null where none is needed
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
        )
    }
}

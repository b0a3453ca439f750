/*
 * Holds one live event as nine serial fields, two of which (order_id and sku_id) are string lists.
 * The companion keeps the list serializers, and LiveEventDataSerializer reads them by element
 * index.
 */
package live.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** All fields default, so an empty object decodes cleanly. */
@Serializable
data class LiveEventData(
    @SerialName("event_id") val eventId: String = "",
    @SerialName("order_id") val orderIds: List<String> = emptyList(),
    @SerialName("store_id") val storeId: String = "",
    @SerialName("store_name") val storeName: String = "",
    @SerialName("sku_id") val skuId: List<String> = emptyList(),
    @SerialName("order_type") val orderType: String = "",
    val status: String = "",
    val service: String = "",
    @SerialName("playback_url") val playbackUrl: String = "",
) {
    /**
     * Slots 1 and 4 must stay aligned with the order_id and sku_id elements. The serializer reads
     * only those slots, with !!, so a null in either position would throw.
     */
    companion object {
        /** Serializers of the list fields, indexed like the descriptor's elements and created on first use. */
        val lazyChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            null,
            null,
        )
    }
}

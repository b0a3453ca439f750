package live.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** All fields default, so an empty object decodes cleanly. */
@Serializable(with = LiveEventDataSerializer::class)
data class LiveEventData(
    val eventId: String = "",
    val orderIds: List<String> = emptyList(),
    val storeId: String = "",
    val storeName: String = "",
    val skuId: List<String> = emptyList(),
    val orderType: String = "",
    val status: String = "",
    val service: String = "",
    val playbackUrl: String = "",
) {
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

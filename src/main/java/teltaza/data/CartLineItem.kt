/*
 * Describes one recommended product as a serializable value, with @SerialName mapping snake_case
 * keys onto the properties. Only name, price and amount have no default, so input missing any of
 * them cannot be decoded.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.CtaComponent as k_2

/**
 * Every optional field other than id defaults to null, so a missing key and an explicit null read
 * the same after decoding.
 */
@Serializable
data class RecommendedItem(
    val id: String = "",
    @SerialName("s_id") val sId: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val name: String,
    val price: String,
    @SerialName("base_price") val basePrice: String? = null,
    val currency: String? = null,
    val cta: k_2? = null,
    val amount: Double,
    @SerialName("base_amount") val baseAmount: Double? = null,
    @SerialName("batch_size") val batchSize: Int? = null,
    @SerialName("size_limit_message") val sizeLimitMessage: String? = null,
    @SerialName("delivery_tag") val deliveryTag: StoreTagData? = null,
)

/*
 * One cart line from JSON: id and quantity are required, and every other field, including s_id and
 * base_price, defaults to null when absent.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaCartItem(
    val id: String,
    @SerialName("s_id") val sId: String? = null,
    val quantity: Int,
    val price: Double? = null,
    @SerialName("base_price") val basePrice: Double? = null,
    val currency: String? = null,
    val name: String? = null,
)

package teltaza.data

import kotlinx.serialization.Serializable

/**
 * The stored teltaza cart summary for one store; TeltazaCartStore builds it only while the cart
 * holds at least one item.
 */
@Serializable
data class BillingInfo(
    val storeId: String,
    val itemCount: Int,
    val maxPersonCount: Int,
    val storeName: String = "",
    val baseAmount: String = "",
    val processDateUnix: Long? = null,
    val serviceFfType: String,
    val message: String? = null
)

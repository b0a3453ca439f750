/*
 * Request body for placing a paywall order, with snake_case keys; only storeId and metaData have
 * defaults, so callers must supply every other field.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaywallPlaceOrderRequest(
    @SerialName("store_id") val storeId: String? = null,
    val service: String,
    @SerialName("charge_type") val chargeType: String,
    @SerialName("item_ids") val itemIds: List<String>,
    @SerialName("user_name") val userName: String,
    @SerialName("user_info") val userInfo: PaywallUserInfo,
    @SerialName("meta_data") val metaData: Map<String, String> = emptyMap(),
)

package paywall.model

import kotlinx.serialization.Serializable

/**
 * service, chargeType, itemIds, userName and userInfo have no defaults and must be present when
 * decoding.
 */
@Serializable
data class PaywallPlaceOrderRequest(
    val storeId: String? = null,
    val service: String,
    val chargeType: String,
    val itemIds: List<String>,
    val userName: String,
    val userInfo: PaywallUserInfo,
    val metaData: Map<String, String> = emptyMap(),
)

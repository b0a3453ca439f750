/*
 * Serializable request that names a service, store and product, with optional addons, discounts,
 * tip, favorite offering and two flags, all under snake_case keys.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the first three fields are required; the rest default to null, so callers set only what
 * applies.
 */
@Serializable
data class DralaRixRequest(
    @SerialName("service_type") val serviceType: String,
    @SerialName("store_id") val storeId: String,
    @SerialName("product_id") val productId: String,
    @SerialName("selected_addons") val selectedAddons: List<String>? = null,
    @SerialName("applied_discounts") val appliedDiscounts: List<String>? = null,
    @SerialName("tip_amount") val tipAmount: Int? = null,
    @SerialName("favorite_offering_id") val favoriteOfferingId: String? = null,
    @SerialName("crossed_threshold") val crossedThreshold: Boolean? = null,
    @SerialName("user_removed") val userRemoved: Boolean? = null
)

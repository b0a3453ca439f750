package paywall.model

import kotlinx.serialization.Serializable

/**
 * All fields are optional, so a filter item may arrive with any subset of keys.
 */
@Serializable
data class FilterItemV0(
    val godName: String? = null,
    val state: String? = null,
    val godId: String? = null,
    val subscriptionStoreId: String? = null,  // per-filter subscription store ID
    val oneTimeStoreId: String? = null         // per-filter one-time store ID
)

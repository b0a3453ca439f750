/*
 * Holds one filter entry decoded from snake_case JSON; every field is nullable and defaults to
 * null, so any missing key still decodes.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterItemV0(
    @SerialName("god_name") val godName: String? = null,
    val state: String? = null,
    @SerialName("god_id") val godId: String? = null,
    @SerialName("subscription_store_id") val subscriptionStoreId: String? = null,  // per-filter subscription store ID
    @SerialName("one_time_store_id") val oneTimeStoreId: String? = null         // per-filter one-time store ID
)

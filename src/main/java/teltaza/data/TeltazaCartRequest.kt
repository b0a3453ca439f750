/*
 * Serializable cart request carrying the store id, the items and tip choices.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaCartRequest(
    @SerialName("store_id") val storeId: String,
    val items: List<TeltazaCartItem>,
    @SerialName("tip_amount") val tipAmount: Int? = null,
    @SerialName("is_opted_for_auto_tip") val isOptedForAutoTip: Boolean? = null,
    @SerialName("service_ff_type") val serviceFfType: String?,
)

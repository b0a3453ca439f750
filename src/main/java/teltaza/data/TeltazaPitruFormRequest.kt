/*
 * Request payload with a required store ID, an item list defaulting to empty and an optional
 * checkout_cta.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaPitruFormRequest(
    @SerialName("store_id") val storeId: String,
    val items: List<TeltazaAddressFormItem> = emptyList(),
    @SerialName("checkout_cta") val checkoutCta: CheckoutCta? = null,
)

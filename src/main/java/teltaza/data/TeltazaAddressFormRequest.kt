/*
 * Serializable request body with a required store_id plus optional cart items and checkout CTA,
 * which take defaults when absent.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaAddressFormRequest(
    @SerialName("store_id") val storeId: String,
    val items: List<TeltazaCartItem> = emptyList(),
    @SerialName("checkout_cta") val checkoutCta: CheckoutCta? = null,
)

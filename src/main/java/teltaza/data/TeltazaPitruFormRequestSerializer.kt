/*
 * Serializable request with a store id, V0 items and an optional checkout CTA. Only the store id
 * is required.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.teltaza.data.TeltazaPitruFormRequest")
data class TeltazaPitruFormRequest(
    @SerialName("store_id")
    val storeId: String,
    val items: List<TeltazaCartItemV0> = emptyList(),
    @SerialName("checkout_cta")
    val checkoutCta: CheckoutCta? = null,
)

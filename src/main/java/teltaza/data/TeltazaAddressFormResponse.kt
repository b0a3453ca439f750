/*
 * Decodes the address form screen. Missing keys fall back to a fixed page title, no fields, no
 * prefill values and no checkout button.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaAddressFormResponse(
    @SerialName("page_title") val pageTitle: String = "Fill in the delivery address",
    val fields: List<TeltazaAddressFormField> = emptyList(),
    val prefill: Map<String, String> = emptyMap(),
    @SerialName("checkout_cta") val checkoutCta: CheckoutCta? = null
)

package teltaza.data

import kotlinx.serialization.Serializable

/**
 * Only storeId is required when decoding; items defaults to an empty list.
 */
@Serializable
data class TeltazaPitruFormRequest(
    val storeId: String,
    val items: List<TeltazaAddressFormItem> = emptyList(),
    val checkoutCta: CheckoutCta? = null,
)

/*
 * Serializable cart page payload: a list of screen elements plus checkout data and status flags.
 * Missing keys fall back to defaults, so deliverable and the three invalidity flags read false
 * unless the input sets them, and cards becomes an empty list.
 */
package teltaza.data

import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaCartData(
    @SerialName("page_title") val pageTitle: String? = null,
    val cards: List<ScreenElement> = emptyList(),
    val deliverable: Boolean = false,
    val cta: CtaComponent? = null,
    @SerialName("warning_message") val warningMessage: String? = null,
    @SerialName("checkout_cta") val checkoutCta: CheckoutCta? = null,
    @SerialName("place_order_body") val placeOrderBody: PlaceOrderBody? = null,
    @SerialName("is_store_invalid") val isStoreInvalid: Boolean = false,
    @SerialName("is_all_items_inactive") val isAllItemsInactive: Boolean = false,
    @SerialName("is_cart_invalid") val isCartInvalid: Boolean = false,
    @SerialName("inactive_message") val inactiveMessage: String? = null
)

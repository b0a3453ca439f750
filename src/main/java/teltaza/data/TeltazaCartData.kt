package teltaza.data

import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import kotlinx.serialization.Serializable

/**
 * All fields default: absent cards gives an empty list, absent flags read false, other missing
 * fields stay null.
 */
@Serializable
data class TeltazaCartData(
    val pageTitle: String? = null,
    val cards: List<ScreenElement> = emptyList(),
    val deliverable: Boolean = false,
    val cta: CtaComponent? = null,
    val warningMessage: String? = null,
    val checkoutCta: CheckoutCta? = null,
    val placeOrderBody: PlaceOrderBody? = null,
    val isStoreInvalid: Boolean = false,
    val isAllItemsInactive: Boolean = false,
    val isCartInvalid: Boolean = false,
    val inactiveMessage: String? = null
)

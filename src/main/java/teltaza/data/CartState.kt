package teltaza.data

import app.navigation2.ScreenElement
import kotlinx.serialization.Serializable

/**
 * The server's answer to a posted checkout cart: the page's header title, the cart's widgets (SKU
 * sections, add-on offer), the price summary, and whether the cart was cleared, is invalid, lost
 * items or has an order placed and not yet paid. Every field has a default, so a sparse answer still decodes.
 */
@Serializable
data class CartState(
    val headerTitle: String? = null,
    val widgets: List<ScreenElement> = emptyList(),
    val summary: CheckoutCta? = null,
    val message: String? = null,
    val isCartCleared: Boolean = false,
    val isCartInvalid: Boolean = false,
    val hasRemovedItems: Boolean = false,
    val hasPendingOrder: Boolean = false,
)

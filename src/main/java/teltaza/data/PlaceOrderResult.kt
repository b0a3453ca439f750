package teltaza.data

/**
 * The Teltaza cart's last place-order answer: the server's message, an empty string when it sent
 * none (CheckoutViewModel stores it when a cart update clears or invalidates the cart).
 */
data class PlaceOrderResult(val message: String)

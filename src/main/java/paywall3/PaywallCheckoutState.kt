/*
 * Holds checkout screen flags: name sheet shown, order being placed, failure and its message.
 */
package paywall3

data class PaywallCheckoutState(
    val isNameSheetVisible: Boolean = false,
    val isPlacingOrder: Boolean = false,
    val hasFailed: Boolean = false,
    val errorMessage: String? = null
)

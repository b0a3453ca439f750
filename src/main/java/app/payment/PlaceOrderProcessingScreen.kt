package app.payment

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
@Serializable
data class PlaceOrderProcessingScreen(
    val title: String = "Processing your Payment",
    val subtitle: String = "Please don't close the screen\nWe are verifying your payment status.",
    val itemName: String = "",
    val storeName: String = "",
    val location: String = "",
    val amount: String = "",
    val bgColor: String = "#F6F5FF",
) {
    companion object
}

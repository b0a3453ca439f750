/*
 * Carries a title, a subtitle, order details and a hex background color for a processing screen;
 * every property has a default, so any key missing from the JSON falls back to its literal.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaceOrderProcessingScreen(
    val title: String = "Processing your Payment",
    val subtitle: String = "Please don't close the screen\nWe are verifying your payment status.",
    @SerialName("item_name") val itemName: String = "",
    @SerialName("store_name") val storeName: String = "",
    val location: String = "",
    val amount: String = "",
    @SerialName("bg_color") val bgColor: String = "#F6F5FF",
) {
    companion object
}

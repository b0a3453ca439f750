package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Booking success screen payload.
 */
@Serializable
data class PlaceOrderSuccessScreen(
    val title: String = "Booking Confirmed!",
    val subtitle: String = "Your Puja Booking is confirmed,\nyou will be redirected to Bookings Page",
    @SerialName("item_name") val itemName: String = "",
    @SerialName("store_name") val storeName: String = "",
    val location: String = "",
    val amount: String = "",
    @SerialName("booking_id_label") val bookingIdLabel: String = "Booking ID",
    @SerialName("booking_id_display") val bookingIdDisplay: String = "",
    @SerialName("cta_text") val ctaText: String = "View Details",
    val deeplink: String? = null,
    @SerialName("bg_color") val bgColor: String = "#DEF4E9",
    @SerialName("title_color") val titleColor: String = "#087955",
)

package app.payment

import kotlinx.serialization.Serializable

/**
 * Booking success screen payload.
 */
@Serializable
data class PlaceOrderSuccessScreen(
    val title: String = "Booking Confirmed!",
    val subtitle: String = "Your Puja Booking is confirmed,\nyou will be redirected to Bookings Page",
    val itemName: String = "",
    val storeName: String = "",
    val location: String = "",
    val amount: String = "",
    val bookingIdLabel: String = "Booking ID",
    val bookingIdDisplay: String = "",
    val ctaText: String = "View Details",
    val deeplink: String? = null,
    val bgColor: String = "#DEF4E9",
    val titleColor: String = "#087955",
)

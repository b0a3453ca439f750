/*
 * Carries an order id and a numeric booking id, which must be present, plus optional payment
 * details and three status screens defaulting to null; the bottom-sheet data stays an untyped JSON
 * tree.
 */
package app.payment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.SerialName

@Serializable
data class PlaceOrderResponse(
    @SerialName("order_id") val orderId: String,
    @SerialName("booking_id") val bookingId: Long,
    @SerialName("payment_info") val paymentInfo: PlaceOrderPaymentInfo? = null,
    @SerialName("processing_screen") val processingScreen: PlaceOrderProcessingScreen? = null,
    @SerialName("success_screen") val successScreen: PlaceOrderSuccessScreen? = null,
    @SerialName("failed_screen") val failedScreen: PlaceOrderFailedScreen? = null,
    @SerialName("live_slot_status_bottomsheet") val liveSlotStatusBottomsheet: JsonElement? = null,
) {
    companion object
}

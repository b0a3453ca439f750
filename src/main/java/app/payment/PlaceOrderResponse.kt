package app.payment

/**
 * Only orderId and bookingId lack defaults, and the serializer rejects payloads missing either
 * one.
 */
@u90.h(PlaceOrderResponseSerializer::class)
data class PlaceOrderResponse(
    val orderId: String,
    val bookingId: Long,
    val paymentInfo: PlaceOrderPaymentInfo? = null,
    val processingScreen: PlaceOrderProcessingScreen? = null,
    val successScreen: PlaceOrderSuccessScreen? = null,
    val failedScreen: PlaceOrderFailedScreen? = null,
    val liveSlotStatusBottomsheet: z90.o_2? = null,
) {
    companion object
}

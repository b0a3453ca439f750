package app.payment

/**
 * intentUrl may be absent, but orderId and token must be present when decoded.
 */
@u90.h(PhonePeSerializer::class)
data class PhonePe(
    val orderId: String,
    val token: String,
    val intentUrl: String? = null,
) : PaymentGatewayDetails {
    companion object
}

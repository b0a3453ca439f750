package payment.model

/**
 * A successful payment result that carries the payment id, order id, signature and method.
 */
data class Success(
    val paymentId: String,
    val orderId: String,
    val signature: String,
    val method: String,
) : PaymentResultBase()

package payment.model

/**
 * A cancelled payment result that carries its reason text.
 */
data class Cancelled(val reason: String) : PaymentResultBase()

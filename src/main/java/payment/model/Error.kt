package payment.model

/**
 * A failed payment result that carries a numeric code and a description.
 */
data class Error(val code: Int, val description: String) : PaymentResultBase()

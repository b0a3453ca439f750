package app.payment2

/**
 * The gateway reported a payment, which is being checked against the backend.
 */
object VerifyingPayment : PaymentFlowBase()

package app.payment2

/**
 * The backend's payment status is being polled until it is final.
 */
object PollingPaymentStatus : PaymentFlowBase()

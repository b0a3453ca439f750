package app.payment2

/**
 * The order's payment gateway has been opened.
 */
object PaymentInitiated : PaymentFlowBase()

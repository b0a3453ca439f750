package app.payment2

/**
 * The order is being placed on the backend.
 */
object PlacingOrder : PaymentFlowBase()

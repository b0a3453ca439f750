package app.payment2

/**
 * No payment is in progress (the start state, and the state after reset).
 */
object Idle : PaymentFlowBase()

/*
 * Payment flow result that carries only an error message string.
 */
package app.payment2

data class Error(val message: String) : PaymentFlowBase()

/*
 * Payment result for a failure, holding its reason as text.
 */
package app.addons

data class Failed(
	val reason: String
) : PaymentResult()

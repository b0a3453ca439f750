/*
 * Holds the place-order body as a JSON string for navigating to payment.
 */
package lorvirel

internal data class NavigateToPayment(
  val placeOrderBodyJson: String,
)

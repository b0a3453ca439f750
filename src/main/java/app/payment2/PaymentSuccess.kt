/*
 * Flow result holding the order response plus payment details. The deeplink and timing may be
 * null.
 */
package app.payment2

import app.payment.PlaceOrderResponse

data class PaymentSuccess(
    val response: PlaceOrderResponse,
    val transactionId: String,
    val successDeeplink: String?,
    val attemptCount: Int,
    val timeToPaymentMs: Long?,
    val paymentMethod: String,
) : PaymentFlowBase()

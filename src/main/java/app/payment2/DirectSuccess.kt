/*
 * Flow result that wraps a PlaceOrderResponse as a PaymentFlowBase subclass.
 */
package app.payment2

import app.payment.PlaceOrderResponse

data class DirectSuccess(val response: PlaceOrderResponse) : PaymentFlowBase()

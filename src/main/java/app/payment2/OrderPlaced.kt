/*
 * A PaymentFlowBase result that holds just a PlaceOrderResponse, like DirectSuccess.
 */
package app.payment2

import app.payment.PlaceOrderResponse

data class OrderPlaced(val response: PlaceOrderResponse) : PaymentFlowBase()

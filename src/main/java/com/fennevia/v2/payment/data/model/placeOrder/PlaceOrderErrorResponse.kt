/*
 * Wraps a single nullable PlaceOrderError under the JSON key "error".
 */
package com.fennevia.v2.payment.data.model.placeOrder

import java.io.Serializable

data class PlaceOrderErrorResponse(
    val error: PlaceOrderError?,
) : Serializable

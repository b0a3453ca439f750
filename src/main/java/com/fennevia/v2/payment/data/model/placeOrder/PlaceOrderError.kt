/*
 * Error code and message pair, both nullable, nested inside PlaceOrderErrorResponse.
 */
package com.fennevia.v2.payment.data.model.placeOrder

import java.io.Serializable

data class PlaceOrderError(
    val code: String?,
    val message: String?
) : Serializable

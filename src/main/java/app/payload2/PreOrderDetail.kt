/*
 * Wraps a PreOrderDetailPayload from the cart package as a PayloadBase item.
 */
package app.payload2

import app.puja.cart.PreOrderDetailPayload

data class PreOrderDetail(
    val payload: PreOrderDetailPayload
) : PayloadBase()

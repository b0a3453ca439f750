/*
 * Wraps an AddOnInfoPayload so it can travel as a PayloadBase item.
 */
package app.payload2

import app.puja.cart.AddOnInfoPayload

data class AddOnInfo(
    val payload: AddOnInfoPayload
) : PayloadBase()

/*
 * Wraps an AddOnsPayload as a PayloadBase item, compared by its payload.
 */
package app.payload2

import app.puja.cart.AddOnsPayload

data class AddOns(
    val payload: AddOnsPayload
) : PayloadBase()

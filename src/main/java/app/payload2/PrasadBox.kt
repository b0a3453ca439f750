/*
 * Wraps a PrasadBoxPayload from the cart package as a PayloadBase item.
 */
package app.payload2

import app.puja.cart.PrasadBoxPayload

data class PrasadBox(
    val payload: PrasadBoxPayload
) : PayloadBase()

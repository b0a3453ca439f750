/*
 * Wraps a PujaOrderPayload from the booking package as a PayloadBase item.
 */
package app.payload2

import app.puja.booking.PujaOrderPayload

data class PujaOrder(
    val payload: PujaOrderPayload
) : PayloadBase()

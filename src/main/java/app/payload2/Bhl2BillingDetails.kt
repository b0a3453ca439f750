/*
 * Wraps a BHL2BillingDetailsPayload from the booking package as a PayloadBase item.
 */
package app.payload2

import app.puja.booking.BHL2BillingDetailsPayload

data class Bhl2BillingDetails(
    val payload: BHL2BillingDetailsPayload
) : PayloadBase()

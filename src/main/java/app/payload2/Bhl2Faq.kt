/*
 * Wraps a BHL2FaqPayload from the booking package as a PayloadBase item.
 */
package app.payload2

import app.puja.booking.BHL2FaqPayload

data class Bhl2Faq(
    val payload: BHL2FaqPayload
) : PayloadBase()

/*
 * Wraps a BHL1SectionHeaderPayload from the booking package as a PayloadBase item.
 */
package app.payload2

import app.puja.booking.BHL1SectionHeaderPayload

data class Bhl1SectionHeader(
    val payload: BHL1SectionHeaderPayload
) : PayloadBase()

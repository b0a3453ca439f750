/*
 * Wraps a BHL2DividerPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import app.puja.booking.BHL2DividerPayload

data class Bhl2Divider(val payload: BHL2DividerPayload) : PayloadBase()

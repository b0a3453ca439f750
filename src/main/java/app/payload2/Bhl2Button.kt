/*
 * Wraps a BHL2ButtonCardPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import app.puja.booking.BHL2ButtonCardPayload

data class Bhl2Button(val payload: BHL2ButtonCardPayload) : PayloadBase()

/*
 * Wraps a MandirDetailsPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import puja.payload.MandirDetailsPayload

data class L2MandirDetails(
    val payload: MandirDetailsPayload
) : PayloadBase()

/*
 * Wraps a ClearNavBarPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import puja.payload.ClearNavBarPayload

data class L2ClearNavBar(
    val payload: ClearNavBarPayload
) : PayloadBase()

/*
 * Wraps an InfoBoxPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import puja.payload.InfoBoxPayload

data class L2InfoBox(val payload: InfoBoxPayload) : PayloadBase()

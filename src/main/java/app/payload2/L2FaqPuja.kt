/*
 * Wraps a FaqPujaPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import puja.payload.FaqPujaPayload

data class L2FaqPuja(val payload: FaqPujaPayload) : PayloadBase()

/*
 * Wraps an L2CountdownTimerPayload as a PayloadBase item, compared by its payload.
 */
package app.payload2

import puja.payload.L2CountdownTimerPayload

data class L2CountdownTimer(val payload: L2CountdownTimerPayload) : PayloadBase()

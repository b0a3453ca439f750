package app.payload2

import app.payload2.PayloadBase as L2Card2
import puja.payload.SignificancePujaPayload

/**
 * Level-two card that holds a puja significance payload.
 */
data class L2SignificancePuja(val payload: SignificancePujaPayload) : L2Card2()

package app.payload2

import app.payload2.PayloadBase as L2Card2
import puja.payload.TempleSignificancePayload

/**
 * Level-two card that holds a temple significance payload.
 */
data class L2TempleSignificance(
    val payload: TempleSignificancePayload
) : L2Card2()

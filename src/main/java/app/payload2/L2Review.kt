package app.payload2

import app.payload2.PayloadBase as L2Card2
import puja.payload.ReviewPayload

/**
 * Level-two card that holds a review payload.
 */
data class L2Review(
    val payload: ReviewPayload
) : L2Card2()

package app.payload2

import app.payload2.PayloadBase as L2Card2
import puja.payload.RatingPayload

/** L2 card for a rating payload */
data class L2Rating(
    val payload: RatingPayload,
) : L2Card2()

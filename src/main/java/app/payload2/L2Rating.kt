package app.payload2

import puja.payload.RatingPayload

/** L2 card for a rating payload */
data class L2Rating(
    val payload: RatingPayload,
) : L2Card2()

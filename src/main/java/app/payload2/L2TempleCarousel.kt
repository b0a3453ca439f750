package app.payload2

import app.payload2.PayloadBase as L2Card2
import puja.payload.L2TempleCarouselPayload

/**
 * Level-two card that holds a temple carousel payload.
 */
data class L2TempleCarousel(
    val payload: L2TempleCarouselPayload
) : L2Card2()

package app.payload2

import app.payload2.PayloadBase as L2Card2
import puja.payload.StoreCardPayload

/**
 * Level-two card that holds a store card payload.
 */
data class L2StoreCard(
    val payload: StoreCardPayload
) : L2Card2()

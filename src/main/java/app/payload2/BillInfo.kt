package app.payload2

import app.payload2.PayloadBase as L2Card2
import app.puja.cart.BillInfoPayload

/** Layer 2 BillInfo card – wraps its payload */
data class BillInfo(
    val payload: BillInfoPayload,
) : L2Card2()

/*
 * Wraps a PujaInfoPayload as a PayloadBase card subtype and adds nothing else.
 */
package app.payload2

import app.payload2.PayloadBase as L2Card2
import puja.payload.PujaInfoPayload

data class BottomSheetPujaInfo(
    val payload: PujaInfoPayload
) : L2Card2()

/*
 * Wraps a BalloonComponent as a PayloadBase card subtype with no extra state.
 */
package app.payload2

import app.payload2.PayloadBase as L2Card2
import app.components2.BalloonComponent

data class BottomSheetBalloon(
    val payload: BalloonComponent
) : L2Card2()

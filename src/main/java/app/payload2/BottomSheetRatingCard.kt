/*
 * Wraps a RatingCardPayload as a PayloadBase card subtype with no extra state.
 */
package app.payload2

import app.payload2.PayloadBase as L2Card2
import app.model2.RatingCardPayload

data class BottomSheetRatingCard(val payload: RatingCardPayload) : L2Card2()

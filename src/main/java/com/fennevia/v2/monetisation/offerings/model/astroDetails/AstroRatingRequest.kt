package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rating defaults to zero when omitted, so an unset rating is sent as 0, not null.
 */
data class AstroRatingRequest(
    @b_2("rating")
    val rating: Int? = 0,
    @b_2("review")
    val review: String? = null
)

/*
 * Request body for a rating with an optional review; if no rating is passed, it defaults to 0
 * rather than null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

data class AstroRatingRequest(
    @SerializedName("rating")
    val rating: Int? = 0,
    @SerializedName("review")
    val review: String? = null
)

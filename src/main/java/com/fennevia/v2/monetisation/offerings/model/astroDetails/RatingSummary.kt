/*
 * Carries a rating summary: a Float rating, a header, total_rating as a String and a list of
 * TotalRatingCountItem entries, each null when its key is missing.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RatingSummary(
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("total_rating_count")
    val totalRatingCount: List<TotalRatingCountItem>? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("total_rating")
    val totalRating: String? = null
) : Serializable

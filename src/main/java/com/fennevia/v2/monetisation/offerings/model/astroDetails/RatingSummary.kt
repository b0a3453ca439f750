package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Rating is a nullable Float while totalRating is a String; the two are held independently and
 * never reconciled here.
 */
data class RatingSummary(
    @JsonField("rating")
    val rating: Float? = null,
    @JsonField("total_rating_count")
    val totalRatingCount: List<TotalRatingCountItem>? = null,
    @JsonField("header")
    val header: String? = null,
    @JsonField("total_rating")
    val totalRating: String? = null
) : Serializable

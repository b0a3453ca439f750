package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * primaryId has no SerializedName, so it is set in code rather than read from the payload; reviews and
 * metadata may be null.
 */
data class Reviews(
    val primaryId: Int,

    @SerializedName("reviews")
    val reviews: List<ReviewsItem>? = null,

    @SerializedName("metadata")
    val metadata: Metadata? = null,
): Serializable{
    /**
     * ASTRO_REVIEWS_LIST_MODEL is a fixed key naming this model; changing it breaks anything that
     * looks it up by this string.
     */
    companion object {
        const val ASTRO_REVIEWS_LIST_MODEL = "astro_reviews_list_model"
    }
}

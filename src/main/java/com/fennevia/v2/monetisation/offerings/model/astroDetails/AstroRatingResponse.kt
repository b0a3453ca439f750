/*
 * Serializable reply with an id and optional feedback text; primaryId has no @SerializedName, so
 * Gson matches its own name.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AstroRatingResponse(
    val primaryId: Int,
    @SerializedName("feedback_text")
    val feedback_text: String? = null
) : Serializable {
    companion object {
        const val ASTRO_RATING_RESPONSE_MODEL = "astro_rating_response_model"
    }
}

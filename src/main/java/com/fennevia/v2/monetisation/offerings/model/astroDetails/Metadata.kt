package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable like its siblings, so it can travel inside a serialized Reviews.
 */
data class Metadata(
    @SerializedName("title_text")
    val title_text : String? = null,
    @SerializedName("see_more_text")
    val see_more_text : String? = null,
): Serializable

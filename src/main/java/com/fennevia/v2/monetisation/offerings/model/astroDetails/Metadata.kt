package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

/**
 * Not Serializable, unlike its siblings, so it cannot be passed where java.io.Serializable is
 * required.
 */
data class Metadata(
    @SerializedName("title_text")
    val title_text : String? = null,
    @SerializedName("see_more_text")
    val see_more_text : String? = null,
)

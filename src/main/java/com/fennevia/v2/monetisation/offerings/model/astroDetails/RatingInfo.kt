package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Rating is typed Any, so callers must check its runtime type before reading it.
 */
data class RatingInfo(
    @JsonField("icon_url")
    val iconUrl: String? = null,
    @JsonField("visible")
    val visible: Boolean? = null,
    @JsonField("rating")
    val rating: Any? = null
) : Serializable

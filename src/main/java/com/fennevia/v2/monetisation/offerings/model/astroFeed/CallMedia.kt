package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields are nullable; a missing visible flag stays null rather than false.
 */
data class CallMedia(
    @JsonField("visible")
    val visible: Boolean? = null,

    @JsonField("media_type")
    val mediaType: String? = null,

    @JsonField("media_url")
    val mediaUrl: String? = null,
) : Serializable {
}

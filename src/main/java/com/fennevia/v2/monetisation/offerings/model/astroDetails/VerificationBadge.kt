package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * visible is a nullable Boolean, so a missing flag stays null instead of false.
 */
data class VerificationBadge(

    @JsonField("visible")
    val visible: Boolean? = null,

    @JsonField("media_type")
    val mediaType: String? = null,

    @JsonField("media_url")
    val mediaUrl: String? = null
): Serializable

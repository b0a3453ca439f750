/*
 * Holds a visibility flag plus a media type and URL, all nullable, so a missing visible reads as
 * null rather than false.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class VerificationBadge(

    @SerializedName("visible")
    val visible: Boolean? = null,

    @SerializedName("media_type")
    val mediaType: String? = null,

    @SerializedName("media_url")
    val mediaUrl: String? = null
): Serializable

/*
 * Tells whether a call's media is shown, with its media type and URL, each read from a snake_case
 * key.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CallMedia(
    @SerializedName("visible")
    val visible: Boolean? = null,

    @SerializedName("media_type")
    val mediaType: String? = null,

    @SerializedName("media_url")
    val mediaUrl: String? = null,
) : Serializable {
}

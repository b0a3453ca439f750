/*
 * Holds one Gson-mapped media entry (a visibility flag, a media type and a URL), each left null
 * when its JSON key is absent.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("media_url")
    val mediaUrl: String? = null
) : Serializable

/*
 * Gson-mapped media entry with a visibility flag, media type, deeplink and URL; any field missing
 * from the JSON stays null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MannatMedia(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("media_url")
    val mediaUrl: String? = null
) : Serializable

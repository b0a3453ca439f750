/*
 * Serializable profile picture whose four optional fields map to snake_case JSON keys such as
 * media_type and media_url, each defaulting to null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroTransactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ProfilePic(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("media_url")
    val mediaUrl: String? = null
) : Serializable

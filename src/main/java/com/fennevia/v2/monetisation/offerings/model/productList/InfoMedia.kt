package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable media entry with a type plus media and thumbnail URLs read from snake-case keys,
 * all nullable.
 */
data class InfoMedia(
    val type: String?,
    @SerializedName("media_url")
    val mediaUrl: String?,
    @SerializedName("media_thumbnail")
    val mediaThumbnail: String?
):Serializable

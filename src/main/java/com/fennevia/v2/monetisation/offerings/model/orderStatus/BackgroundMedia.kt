/*
 * Describes one media item: a nullable visible flag, a media type string, its URL and a deeplink,
 * each null when absent.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BackgroundMedia(
    @SerializedName("visible")
    val visible: Boolean? = null,

@SerializedName("media_type")
val mediaType: String? = null,

@SerializedName("deeplink")
val deeplink: String? = null,

@SerializedName("media_url")
val mediaUrl: String? = null
) : Serializable

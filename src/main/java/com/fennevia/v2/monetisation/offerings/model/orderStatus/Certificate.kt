package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * status is non-null with no default, unlike deeplink; every other field here may be null.
 */
data class Certificate(
    @JsonField("media_type")
    val mediaType: String?,
    @JsonField("media_url")
    val mediaUrl: String?,
    val status: Boolean,
    @JsonField("share_text")
    val shareText: String?,
    val deeplink: String? = null,
    val name: String?
) : Serializable

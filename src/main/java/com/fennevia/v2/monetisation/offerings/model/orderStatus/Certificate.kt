/*
 * Serializable certificate model for Gson, with three snake_case JSON keys renamed onto camelCase
 * properties.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * status is the only non-null property; only deeplink has a default.
 */
data class Certificate(
    @SerializedName("media_type")
    val mediaType: String?,
    @SerializedName("media_url")
    val mediaUrl: String?,
    val status: Boolean,
    @SerializedName("share_text")
    val shareText: String?,
    val deeplink: String? = null,
    val name: String?
) : Serializable

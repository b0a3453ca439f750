package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Visible is a nullable Boolean, so null is a third state distinct from false.
 */
data class BackgroundMedia(
    @b_2("visible")
    val visible: Boolean? = null,

@b_2("media_type")
val mediaType: String? = null,

@b_2("deeplink")
val deeplink: String? = null,

@b_2("media_url")
val mediaUrl: String? = null
) : Serializable

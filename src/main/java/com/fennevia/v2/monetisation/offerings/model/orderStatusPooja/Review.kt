/*
 * Review summary made of nullable texts and rating fields, plus one required Media value.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Java serialization of a Review fails unless the runtime Media object is serializable too.
 */
data class Review(
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("rating_count")
    val ratingCount: String?,
    @SerializedName("rating_icon_url")
    val ratingIconUrl: String?,
    val media: Media
): Serializable

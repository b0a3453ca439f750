/*
 * Gson fills the banner's title, sub_title and two Media fields; background_media maps to
 * backgroundImage, while media uses its field name as key.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MannatBanner(
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    val media: Media,
    @SerializedName("background_media")
    val backgroundImage: Media,
): Serializable

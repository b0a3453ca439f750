/*
 * Gson model of display attributes: texts, icon and image URLs, a call-to-action deeplink, an
 * index, nested questions and optional event data.
 */
package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so the non-null questions list and the null default of
 * event_data may not hold when the JSON omits them.
 */
data class Attributes(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("icon_url")
    val icon_url: String?,
    @SerializedName("text_cta")
    val text_cta: String?,
    @SerializedName("deeplink_cta")
    val deeplink_cta: String?,
    @SerializedName("text_exit")
    val text_exit: String?,
    @SerializedName("image_url")
    val image_url: String?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("questions")
    val questions: List<Questions>,
    @SerializedName("event_data")
    val event_data: Map<String, String>? = null,
): Serializable

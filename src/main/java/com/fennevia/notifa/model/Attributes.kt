package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only questions is non-null, so the parsed payload must supply it. Serializing also requires
 * every Questions element to be serializable.
 */
data class Attributes(
    @JsonField("title")
    val title: String?,
    @JsonField("subtitle")
    val subtitle: String?,
    @JsonField("icon_url")
    val icon_url: String?,
    @JsonField("text_cta")
    val text_cta: String?,
    @JsonField("deeplink_cta")
    val deeplink_cta: String?,
    @JsonField("text_exit")
    val text_exit: String?,
    @JsonField("image_url")
    val image_url: String?,
    @JsonField("index")
    val index: Int?,
    @JsonField("questions")
    val questions: List<Questions>,
    @JsonField("event_data")
    val event_data: Map<String, String>? = null,
): Serializable

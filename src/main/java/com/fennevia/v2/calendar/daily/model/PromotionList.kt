package com.fennevia.v2.calendar.daily.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are nullable and mapped from snake_case JSON keys.
 */
data class PromotionList(
    @field:JsonField("media_type")
    val mediaType: String?,
    @field:JsonField("media_url")
    val mediaUrl: String?,
    @field:JsonField("deeplink")
    val deeplink: String?
)

/*
 * One promotion entry; Gson reads the media_type, media_url and deeplink keys into nullable
 * camelCase properties.
 */
package com.fennevia.v2.calendar.daily.model

import com.google.gson.annotations.SerializedName

data class PromotionList(
    @field:SerializedName("media_type")
    val mediaType: String?,
    @field:SerializedName("media_url")
    val mediaUrl: String?,
    @field:SerializedName("deeplink")
    val deeplink: String?
)

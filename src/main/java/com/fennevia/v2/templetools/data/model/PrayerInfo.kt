/*
 * Serializable model that Gson fills from snake_case JSON keys. Every property has a default, so
 * Kotlin also emits a no-argument constructor.
 */
package com.fennevia.v2.templetools.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isVisible starts as true but stays nullable, so callers must handle null.
 */
data class PrayerInfo (
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subtitle")
    var subTitle: String? = null,
    @SerializedName("attachment")
    var attachment: Attachment? = null,
    @SerializedName("media")
    var media: Attachment? = null,
    @SerializedName("is_visible")
    var isVisible: Boolean? = true,
) : Serializable

/*
 * Holds optional display metadata read by Gson from snake_case JSON keys: title, subtitle, media
 * and a maximum prayer text count.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves it null.
 */
data class PreMannatMetadata (
    @SerializedName("sub_title")
    val subTitle: String? = null,

    @SerializedName("prayer_text_max_count")
    val prayerTextMaxCount: Int? = null,

    @SerializedName("media")
    val media: Media? = null,

    @SerializedName("title")
    val title: String? = null
) : Serializable

package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a partial payload still builds.
 */
data class PreMannatMetadata (
    @JsonField("sub_title")
    val subTitle: String? = null,

    @JsonField("prayer_text_max_count")
    val prayerTextMaxCount: Int? = null,

    @JsonField("media")
    val media: Media? = null,

    @JsonField("title")
    val title: String? = null
) : Serializable

package com.fennevia.v2.templetools.data.model

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

/**
 * Every field has a default, so an empty payload yields a visible PrayerInfo with nothing set.
 */
data class PrayerInfo (
    @JsonField("title")
    var title: String? = null,
    @JsonField("subtitle")
    var subTitle: String? = null,
    @JsonField("attachment")
    var attachment: Attachment? = null,
    @JsonField("media")
    var media: Attachment? = null,
    @JsonField("is_visible")
    var isVisible: Boolean? = true,
) : Serializable

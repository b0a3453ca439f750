package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each property binds to the snake_case JSON key named in its annotation; any key absent from the
 * payload leaves that property null.
 */
data class PrayerBSInfo(

    @JsonField("attachment")
    var attachment: Attachment? = null,

    @JsonField("message")
    var message: String? = null,

    @JsonField("prayer_cta")
    var prayerCta: PrayerCta? = null,

    @JsonField("subtitle")
    var subtitle: String? = null,

    @JsonField("title")
    var title: String? = null

) : Serializable

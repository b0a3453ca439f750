package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Counterpart of PrayerBSInfo: cta is a plain string here, and punya_mudra_count arrives as a
 * string, so callers must parse it.
 */
data class PrayerInfo(

    @JsonField("attachment")
    var attachment: Attachment? = null,

    @JsonField("message")
    var message: String? = null,

    @JsonField("subtitle")
    var subtitle: String? = null,

    @JsonField("title")
    var title: String? = null,

    @JsonField("cta")
    var cta: String? = null,

    @JsonField("punya_mudra_count")
    var punyaMudraCount: String? = null

) : Serializable

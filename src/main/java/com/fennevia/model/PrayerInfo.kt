/*
 * Gson fills a prayer item's text, attachment and call-to-action label; punya_mudra_count stays a
 * String, so numeric use must parse it and cope with null.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PrayerInfo(

    @SerializedName("attachment")
    var attachment: Attachment? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("subtitle")
    var subtitle: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("cta")
    var cta: String? = null,

    @SerializedName("punya_mudra_count")
    var punyaMudraCount: String? = null

) : Serializable

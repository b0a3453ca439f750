/*
 * Gson maps JSON keys onto these nullable fields, including a nested attachment and prayer
 * call-to-action; each field defaults to null, and the class is Java-serializable.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PrayerBSInfo(

    @SerializedName("attachment")
    var attachment: Attachment? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("prayer_cta")
    var prayerCta: PrayerCta? = null,

    @SerializedName("subtitle")
    var subtitle: String? = null,

    @SerializedName("title")
    var title: String? = null

) : Serializable

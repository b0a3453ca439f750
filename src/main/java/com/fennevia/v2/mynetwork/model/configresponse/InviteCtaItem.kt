/*
 * Describes one invite CTA: its text, an icon URL, an end icon URL and a type string, mapped from
 * snake_case JSON keys.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InviteCtaItem(
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("end_icon_url") val endIconUrl: String? = null,
    val type: String? = null
): Serializable

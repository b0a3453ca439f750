/*
 * Holds one invite card read from JSON by Gson: background image, title, subtitles, CTA entries
 * and deeplink; lists and their elements may be null.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InviteCard(
    @SerializedName("background_image") val backgroundImage: String? = null,
    val subtitles: List<SubtitlesItem?>? = null,
    @SerializedName("invite_cta") val inviteCta: List<InviteCtaItem?>? = null,
    val deeplink: String? = null,
    val title: String? = null
): Serializable

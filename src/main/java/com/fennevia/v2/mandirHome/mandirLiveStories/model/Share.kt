/*
 * Serializable data model of a share action; Gson maps its snake_case JSON keys and share text may
 * be absent.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Share(
    @SerializedName("cta_text") val ctaText: String,
    val deeplink: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("share_text") val shareText: String?
) : Serializable

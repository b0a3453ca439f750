package com.fennevia.v2.mandirHome.mandirLiveStories.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * shareText is the only nullable field, so a payload may omit it while the other three are
 * required.
 */
data class Share(
    @b_2("cta_text") val ctaText: String,
    val deeplink: String,
    @b_2("icon_url") val iconUrl: String,
    @b_2("share_text") val shareText: String?
) : Serializable

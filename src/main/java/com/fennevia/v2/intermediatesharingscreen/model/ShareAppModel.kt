/*
 * Gson model of share screen data: the app list, share texts keyed by string, header text, and a
 * fallback flag that defaults to false.
 */
package com.fennevia.v2.intermediatesharingscreen.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ShareAppModel(
    @SerializedName("share_apps")
    val shareApps: List<ShareAppsItem>? = null,
    @SerializedName("share_texts")
    val shareTexts: HashMap<String, ShareTextsItem>? = null,
    @SerializedName("header_text")
    val headerText: String? = null,
    @SerializedName("is_fallback_response")
    val isFallbackResponse: Boolean? = false,
)

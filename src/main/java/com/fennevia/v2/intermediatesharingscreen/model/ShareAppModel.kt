package com.fennevia.v2.intermediatesharingscreen.model

import com.google.gson.annotations.SerializedName as JsonField
import java.util.HashMap

/**
 * Share texts are looked up by an item's shareTextId; the fallback flag defaults to false.
 */
data class ShareAppModel(
    @JsonField("share_apps")
    val shareApps: List<ShareAppsItem>? = null,
    @JsonField("share_texts")
    val shareTexts: HashMap<String, ShareTextsItem>? = null,
    @JsonField("header_text")
    val headerText: String? = null,
    @JsonField("is_fallback_response")
    val isFallbackResponse: Boolean? = false,
)

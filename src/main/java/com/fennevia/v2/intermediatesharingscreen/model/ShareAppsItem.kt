package com.fennevia.v2.intermediatesharingscreen.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable; packageName identifies the row for diffing, and shareTextId keys into
 * ShareAppModel.shareTexts.
 */
data class ShareAppsItem(
    @JsonField("package_type")
    val packageType: String? = null,
    @JsonField("media_item")
    val mediaItem: MediaItem? = null,
    @JsonField("package")
    val packageName: String? = null,
    val landing: String? = null,
    @JsonField("display_name")
    val displayName: String? = null,
    @JsonField("share_text_id")
    val shareTextId: String? = null,
    @JsonField("action_package")
    val actionPackage: String? = null,
)

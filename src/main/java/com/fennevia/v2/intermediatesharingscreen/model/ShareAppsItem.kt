/*
 * Gson model for one share target app, with package names, landing, display name, media item and
 * share text id, all nullable. SharingAppsAdapter matches rows across list updates by packageName.
 */
package com.fennevia.v2.intermediatesharingscreen.model

import com.google.gson.annotations.SerializedName

data class ShareAppsItem(
    @SerializedName("package_type")
    val packageType: String? = null,
    @SerializedName("media_item")
    val mediaItem: MediaItem? = null,
    @SerializedName("package")
    val packageName: String? = null,
    val landing: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("share_text_id")
    val shareTextId: String? = null,
    @SerializedName("action_package")
    val actionPackage: String? = null,
)

package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only iconUrl is renamed through SerializedName; the other keys match their property names.
 */
data class TutorialStoreFeed(
    val description: String?,
    val header: String?,
    val media: Media?,
    val title: String?,
    @field:SerializedName("icon_url")
    val iconUrl: String?
): Serializable

/*
 * Holds order-update metadata: prayer text, video fields, share text and a media list with a
 * header and description.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("prayer_text")
    val prayerText: Any ?,
    @SerializedName("video_info")
    val videoInfo: String ?,
    @SerializedName("video_url")
    val videoUrl: String ?,
    @SerializedName("video_title")
    val videoTitle: String ?,
    @SerializedName("share_text")
    val shareText: String ?,
    @SerializedName("order_update_media")
    val orderUpdateMedia: List<com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Media>?,
    @SerializedName("order_update_media_header")
    val orderUpdateMediaHeader: String ?,
    @SerializedName("order_update_media_description")
    val orderUpdateMediaDescription: String ?,
    val deeplink: String ? = null
): Serializable

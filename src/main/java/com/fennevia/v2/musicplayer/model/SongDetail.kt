/*
 * Describes one song as received in JSON: stream and audio URLs, images, title, singer, duration,
 * icon lists, plus like and playlist state that the app can change later.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys with alternates accept either name, so "thumbnail" or "thumbnail_image" both fill
 * thumbnailImage, and "id" or "new_id" fill id; duration stays a string, not a number. songSize
 * has no annotation and is matched by its own name, staying 0 when absent. The var fields (icons,
 * godId, userLiked, playlistId, songSize) may be updated after parsing; the rest are fixed.
 */
data class SongDetail(
    @SerializedName("background_image_url") val backgroundImageUrl: String? = null,
    @SerializedName("singer") val singer: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("notification_background_image") val notificationBackgroundImage: String? = null,
    @SerializedName("audio_types") val audioTypes: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("kebab_icons") var kebabIcons: List<String>? = null,
    @SerializedName(value = "thumbnail_image", alternate = ["thumbnail"]) val thumbnailImage: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName(value = "god_id", alternate = ["new_god_id"]) var godId: String? = null,
    @SerializedName("user_liked") var userLiked: Boolean? = null,
    @SerializedName(value = "m3u8_audio_url", alternate = ["m3u8_url"]) val m3u8AudioUrl: String? = null,
    @SerializedName("preview_video_url") val previewVideoUrl: String? = null,
    @SerializedName(value = "audio_url", alternate = ["url"]) val audioUrl: String? = null,

    @SerializedName("visible_icons") var visibleIcons: List<String>? = null,
    @SerializedName(value = "id", alternate = ["new_id"]) val id: String? = null,
    @SerializedName("lyrics_url") val lyricsUrl: String? = null,
    @SerializedName("suggestive_tool_tip_text") val suggestiveToolTipText: String? = null,
    @SerializedName("playlist_id") var playlistId: String? = null,
    var songSize: Long = 0L
) : Serializable

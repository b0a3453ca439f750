package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Several fields accept an alternate key, so payloads using either the old or new names fill the
 * same property. songSize has no key mapping and keeps 0 until set locally. Serializable requires
 * every nested field to be serializable too.
 */
data class SongDetail(
    @b_2("background_image_url") val backgroundImageUrl: String? = null,
    @b_2("singer") val singer: String? = null,
    @b_2("deeplink") val deeplink: String? = null,
    @b_2("notification_background_image") val notificationBackgroundImage: String? = null,
    @b_2("audio_types") val audioTypes: List<String>? = null,
    @b_2("title") val title: String? = null,
    @b_2("kebab_icons") var kebabIcons: List<String>? = null,
    @b_2(value = "thumbnail_image", alternate = ["thumbnail"]) val thumbnailImage: String? = null,
    @b_2("duration") val duration: String? = null,
    @b_2(value = "god_id", alternate = ["new_god_id"]) var godId: String? = null,
    @b_2("user_liked") var userLiked: Boolean? = null,
    @b_2(value = "m3u8_audio_url", alternate = ["m3u8_url"]) val m3u8AudioUrl: String? = null,
    @b_2("preview_video_url") val previewVideoUrl: String? = null,
    @b_2(value = "audio_url", alternate = ["url"]) val audioUrl: String? = null,

    @b_2("visible_icons") var visibleIcons: List<String>? = null,
    @b_2(value = "id", alternate = ["new_id"]) val id: String? = null,
    @b_2("lyrics_url") val lyricsUrl: String? = null,
    @b_2("suggestive_tool_tip_text") val suggestiveToolTipText: String? = null,
    @b_2("playlist_id") var playlistId: String? = null,
    var songSize: Long = 0L
) : Serializable

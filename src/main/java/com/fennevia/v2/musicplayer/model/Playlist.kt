package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so a missing key leaves it null rather than
 * failing. Serializable lets a playlist travel inside a Bundle or Intent extra.
 */
data class Playlist(
    @field:b_2("god_id") val godId: String?=null,
    @field:b_2("playlist_name") val playlistName: String?=null,
    @field:b_2("background_image_url") val backgroundImageUrl: String?=null,
    @field:b_2("song_category_types") val songCategoryTypes: List<String?>?=null,
    @field:b_2("song_tab_header_card") val songTabHeaderCard: SongTabHeaderCard?=null,
    @field:b_2("deeplink") val deeplink: String?=null,
    @field:b_2("default_landing") val defaultLanding: Boolean?=null,
    @field:b_2("playlist_type") val playlistType: String?=null,
    @field:b_2("id") val id: String?=null,
    @field:b_2("title") val title: String?=null,
    @field:b_2("thumbnail_image") val thumbnailImage: String?=null
) : Serializable {
}

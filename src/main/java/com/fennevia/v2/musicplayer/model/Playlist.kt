/*
 * Describes one playlist as Gson maps it from snake_case JSON keys. Every field is nullable and
 * defaults to null, so missing keys stay null and the class can be built with no arguments.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Java serialization of an instance succeeds only if a non-null songTabHeaderCard is itself
 * Serializable.
 */
data class Playlist(
    @field:SerializedName("god_id") val godId: String?=null,
    @field:SerializedName("playlist_name") val playlistName: String?=null,
    @field:SerializedName("background_image_url") val backgroundImageUrl: String?=null,
    @field:SerializedName("song_category_types") val songCategoryTypes: List<String?>?=null,
    @field:SerializedName("song_tab_header_card") val songTabHeaderCard: SongTabHeaderCard?=null,
    @field:SerializedName("deeplink") val deeplink: String?=null,
    @field:SerializedName("default_landing") val defaultLanding: Boolean?=null,
    @field:SerializedName("playlist_type") val playlistType: String?=null,
    @field:SerializedName("id") val id: String?=null,
    @field:SerializedName("title") val title: String?=null,
    @field:SerializedName("thumbnail_image") val thumbnailImage: String?=null
) : Serializable {
}

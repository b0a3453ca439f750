/*
 * Holds the music player's metadata block as Gson parses it: each SerializedName maps a snake_case
 * JSON key onto a camelCase property, and nested objects and lists bind to their own model types.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null and
 * callers must null-check. Java serialization succeeds only if the nested types are Serializable
 * too.
 */
data class Metadata(
    @SerializedName("mark_favourite_popup")
    val markFavouritePopup: MarkFavouritePopup? = null,
    @SerializedName("default_fav_visible_icons")
    val defaultFavVisibleIcons: List<String>? = null,
    @SerializedName("song_categories")
    val songCategories: List<SongCategory>? = null,
    @SerializedName("third_party_playlist_info")
    val thirdPartyPlaylistInfo: ThirdPartyPlaylistInfo? = null,
    @SerializedName("default_fav_kebab_icons")
    val defaultFavKebabIcons: List<String>? = null,
    @SerializedName("empty_playlist_msg")
    val emptyPlaylistMsg: EmptyPlaylistMsg? = null,
    @SerializedName("song_play_mode")
    val songPlayMode: SongPlayMode? = null,
    @SerializedName("login_alert")
    val loginAlert: LoginAlert? = null,
    @SerializedName("song_actions")
    val songActions: List<SongActionsItem>? = null,
    @SerializedName("trending_playlist")
    val trendingPlaylist: TrendingPlaylist? = null
) : Serializable

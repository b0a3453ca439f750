package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

data class Metadata(
    @JsonField("mark_favourite_popup")
    val markFavouritePopup: MarkFavouritePopup? = null,
    @JsonField("default_fav_visible_icons")
    val defaultFavVisibleIcons: List<String>? = null,
    @JsonField("song_categories")
    val songCategories: List<SongCategory>? = null,
    @JsonField("third_party_playlist_info")
    val thirdPartyPlaylistInfo: ThirdPartyPlaylistInfo? = null,
    @JsonField("default_fav_kebab_icons")
    val defaultFavKebabIcons: List<String>? = null,
    @JsonField("empty_playlist_msg")
    val emptyPlaylistMsg: EmptyPlaylistMsg? = null,
    @JsonField("song_play_mode")
    val songPlayMode: SongPlayMode? = null,
    @JsonField("login_alert")
    val loginAlert: LoginAlert? = null,
    @JsonField("song_actions")
    val songActions: List<SongActionsItem>? = null,
    @JsonField("trending_playlist")
    val trendingPlaylist: TrendingPlaylist? = null
) : Serializable

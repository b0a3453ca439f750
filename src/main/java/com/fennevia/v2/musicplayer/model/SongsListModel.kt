package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Paging starts at 1, and audioType "all" applies when the JSON omits the field.
 */
data class SongsListModel(
    @JsonField("songs")
    val songs: List<SongDetail>? = null,

    @JsonField("current_page")
    var page: Int = 1,

    @JsonField("total_pages")
    val totalPages: Int? = null,

    @JsonField("playlist_id")
    var playlistId: String = "",

    @JsonField("audio_type")
    var audioType: String = "all"
):Serializable

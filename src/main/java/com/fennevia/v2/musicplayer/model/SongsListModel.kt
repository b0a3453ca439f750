/*
 * Holds one page of a playlist's songs, with the current page number and the total page count.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * When these keys are absent, page starts at 1 and audio type at "all".
 */
data class SongsListModel(
    @SerializedName("songs")
    val songs: List<SongDetail>? = null,

    @SerializedName("current_page")
    var page: Int = 1,

    @SerializedName("total_pages")
    val totalPages: Int? = null,

    @SerializedName("playlist_id")
    var playlistId: String = "",

    @SerializedName("audio_type")
    var audioType: String = "all"
):Serializable

package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * primaryKey and playlistId carry no SerializedName name, so they are set locally rather than read from the
 * payload.
 */
data class PlaylistsModel(
    val primaryKey: Long,
    @field:SerializedName("metadata") val metadata: Metadata?=null,
    @field:SerializedName("playlists") val playlists: List<Playlist>?=null,
    var playlistId: String?=null,
) : Serializable {

}

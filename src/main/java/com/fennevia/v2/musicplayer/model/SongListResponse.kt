/*
 * Wraps reply "data" as a non-null SongListModel with no default.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class SongListResponse(
    @SerializedName("data")
    val songListModel: SongListModel
)

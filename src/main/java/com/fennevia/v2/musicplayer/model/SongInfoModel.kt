/*
 * Pairs a song id with the parsed song details.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

/**
 * songId has no default, so it must be given on construction; song is null when absent.
 */
data class SongInfoModel(
    var songId: String,
    @SerializedName("song") val song: SongDetail? = null

)

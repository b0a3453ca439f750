package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Counts are mutable and nullable, and a null count means the key was absent.
 */
data class Position(
    @field:b_2("songs_not_played") var songsNotPlayed: Int?=null,
    @field:b_2("song_paused") var songPaused: Int?=null,
    @field:b_2("song_played") var songPlayed: Int?=null
) {
}

/*
 * Gson-mapped counts of unplayed, paused and played songs; the fields are mutable and nullable,
 * and the class is not Serializable.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class Position(
    @field:SerializedName("songs_not_played") var songsNotPlayed: Int?=null,
    @field:SerializedName("song_paused") var songPaused: Int?=null,
    @field:SerializedName("song_played") var songPlayed: Int?=null
) {
}

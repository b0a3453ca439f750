/*
 * Carries experiment flags; mandir_first_song_play reads false when the key is missing.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class Experiments(
    @field:SerializedName("mandir_first_song_play")
    var mandirFirstSongPlay: Boolean = false
)

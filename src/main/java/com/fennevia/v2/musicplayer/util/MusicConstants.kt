package com.fennevia.v2.musicplayer.util

/**
 * View types of the music lists, taken by their ordinals (SongAdapter, MusicPlayerAdapter).
 */
object MusicConstants {

    enum class MusicAdapterViewTypes {
        ITEM,
        LOADING
    }

    enum class MusicCardTypes {
        SET,
        SINGLE,
        SONG_CARD
    }
}

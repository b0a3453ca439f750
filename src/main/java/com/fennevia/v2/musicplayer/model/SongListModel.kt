/*
 * Holds a song list payload read by Gson: songs, categories, suggestion cards, metadata, tabs and
 * the "e" experiments block.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

/**
 * playlistId has no SerializedName, so Gson reads it under its field name; most other fields
 * default to empty objects or lists.
 */
data class SongListModel(
    var playlistId: String = "",

    @SerializedName("metadata")
    var metadata: Metadata? = Metadata(),

    @SerializedName("suggestion_cards")
    var suggestionCards: List<SuggestionCard>? = ArrayList(),

    @SerializedName("song_categories")
    var songCategories: List<SongCategories>? = null,

    @SerializedName("songs")
    var songs: List<SongDetail>? = arrayListOf(),
    @SerializedName("tabs")
    var tabs: Tabs? = Tabs(),

    @SerializedName("e")
    val experiments: Experiments? = null
){
    companion object {
        const val TABLE_NAME = "song_list_model"
    }
}

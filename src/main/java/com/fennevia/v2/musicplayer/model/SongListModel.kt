package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field except playlistId is read from JSON; playlistId carries no JSON key and stays empty
 * unless set by the code itself.
 */
data class SongListModel(
    var playlistId: String = "",

    @JsonField("metadata")
    var metadata: Metadata? = Metadata(),

    @JsonField("suggestion_cards")
    var suggestionCards: List<SuggestionCard>? = ArrayList(),

    @JsonField("song_categories")
    var songCategories: List<SongCategories>? = null,

    @JsonField("songs")
    var songs: List<SongDetail>? = arrayListOf(),
    @JsonField("tabs")
    var tabs: Tabs? = Tabs(),

    @JsonField("e")
    val experiments: Experiments? = null
){
    companion object {
        /**
         * Table name under which this model is stored.
         */
        const val TABLE_NAME = "song_list_model"
    }
}

/*
 * Gson model pairing list and lyrics details, each defaulting to a fresh instance rather than
 * null.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class Tabs(
    @SerializedName("list_info") var listInfo: ListInfo? = ListInfo(),
    @SerializedName("lyrics_info") var lyricsInfo: LyricsInfo? = LyricsInfo()
)

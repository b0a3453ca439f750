package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON key is_playing_music is read into isPlayingSong; keep the annotation if renaming.
 */
data class StatusData(
    @JsonField("is_online")
    val isOnline: Boolean,

    @JsonField("is_background")
    val isBackground: Boolean,

    @JsonField("is_playing_music")
    val isPlayingSong: Boolean
)

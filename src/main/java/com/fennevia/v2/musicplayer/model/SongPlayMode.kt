package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable, so it can be passed inside a Bundle or Intent.
 */
data class SongPlayMode(
    @JsonField("modes")
    val modes: List<Modes>? = null,

    @JsonField("title")
    val title: String? = null
) : Serializable

package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable for passing between screens. header and id stay null when absent.
 */
data class TrendingPlaylist(
    @JsonField("header") val header: String? = null,
    @JsonField("id") val id: String? = null
) : Serializable

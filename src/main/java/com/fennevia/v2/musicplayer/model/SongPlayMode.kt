/*
 * Holds a titled list of play modes read from JSON; both fields may be null.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SongPlayMode(
    @SerializedName("modes")
    val modes: List<Modes>? = null,

    @SerializedName("title")
    val title: String? = null
) : Serializable

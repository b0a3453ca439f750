/*
 * Serializable Gson model of a trending playlist's header text and id, each nullable.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class TrendingPlaylist(
    @SerializedName("header") val header: String? = null,
    @SerializedName("id") val id: String? = null
) : Serializable

/*
 * Wraps the "data" object of a paged songs reply; null when missing.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SongsListResponseModel(
    @SerializedName("data")
    val data: SongsListModel? = null
) : Serializable

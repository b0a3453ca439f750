/*
 * Serializable Gson model holding a playlist's title and subtitle text, both null when their JSON
 * keys are absent.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ThirdPartyPlaylistInfo(
    @SerializedName("title_text") val titleText: String? = null,
    @SerializedName("sub_title_text") val subTitleText: String? = null
) : Serializable

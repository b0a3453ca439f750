package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable, so it can travel in a Bundle or Intent. Both texts may be null.
 */
data class ThirdPartyPlaylistInfo(
    @JsonField("title_text") val titleText: String? = null,
    @JsonField("sub_title_text") val subTitleText: String? = null
) : Serializable

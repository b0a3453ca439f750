package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Header card fields; all are nullable, since the JSON may omit any of them.
 */
data class SongTabHeaderCard(
    @JsonField("sub_title")
    val subTitle: String? = null,

    @JsonField("image_url")
    val imageUrl: String? = null,

    @JsonField("title")
    val title: String? = null
) : Serializable

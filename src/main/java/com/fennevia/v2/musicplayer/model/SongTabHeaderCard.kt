/*
 * Holds the title, subtitle and image URL of a song tab header card, read from snake_case JSON
 * keys; all may be null.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SongTabHeaderCard(
    @SerializedName("sub_title")
    val subTitle: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("title")
    val title: String? = null
) : Serializable

package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Button of an empty-playlist message: its text, the deeplink opened on tap and an optional image.
 * Every field stays null when absent from the input.
 */
data class Cta(
    @field:SerializedName("text")
    val text: String? = null,
    @field:SerializedName("deeplink")
    val deeplink: String? = null,
    @field:SerializedName("image_url")
    val imageUrl: String? = null
) : Serializable

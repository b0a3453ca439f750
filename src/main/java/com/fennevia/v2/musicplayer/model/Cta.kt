package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Button of an empty-playlist message: its text, the deeplink opened on tap and an optional image.
 * Every field stays null when absent from the input.
 */
data class Cta(
    @field:JsonField("text")
    val text: String? = null,
    @field:JsonField("deeplink")
    val deeplink: String? = null,
    @field:JsonField("image_url")
    val imageUrl: String? = null
) : Serializable

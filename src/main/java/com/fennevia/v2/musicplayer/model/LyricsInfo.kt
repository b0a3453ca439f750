/*
 * Wraps a single nullable text field bound to "text", defaulting to null.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class LyricsInfo(
    @field:SerializedName("text") var text: String? = null
)

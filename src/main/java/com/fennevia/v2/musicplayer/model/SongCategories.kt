/*
 * Holds one category entry read from JSON by Gson: a type, two display-text variants and a count.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves null, not zero or an
 * empty string.
 */
data class SongCategories(
    @SerializedName("type") var type: String? = null,
    @SerializedName("display_text_en") var displayTextEn: String? = null,
    @SerializedName("display_text_hi") var displayTextHi: String? = null,
    @SerializedName("count") var count: Int? = null
)

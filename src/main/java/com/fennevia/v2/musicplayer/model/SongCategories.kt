package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a default, so a category missing any key still maps instead of
 * failing.
 */
data class SongCategories(
    @b_2("type") var type: String? = null,
    @b_2("display_text_en") var displayTextEn: String? = null,
    @b_2("display_text_hi") var displayTextHi: String? = null,
    @b_2("count") var count: Int? = null
)

package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializable so it can be passed between components; both fields stay nullable because the
 * payload may omit them.
 */
data class SongCategory(
    @b_2("text") val text: String? = null,
    @b_2("type") val type: String? = null
) : Serializable
